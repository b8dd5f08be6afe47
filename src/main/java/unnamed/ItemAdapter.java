/*
 * Binds GroupieFastAdapter's self type to this class and adds no members of its own.
 */
package unnamed;

import com.cybevel.omega.exposed.GroupieFastAdapter;

public final class ItemAdapter extends GroupieFastAdapter<ItemAdapter> {

}
