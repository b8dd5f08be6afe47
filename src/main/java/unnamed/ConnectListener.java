/*
 * Callback contract for a user session: logging out, reacting to a login with the Connect user,
 * and persisting that user.
 */
package unnamed;

import com.cybevel.core.api.models.Connect;

public interface ConnectListener {

    void logout();

    void onLogin(Connect user);

    void saveUser(Connect user);
}
