/*
 * Forwards a click to the callback, passing the clicked view when kind is 0 and false for any
 * other kind.
 */
package unnamed

import android.view.View

class ClickFunctionListener(val callback: (Any?) -> Unit, val kind: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
       if(kind == 0){
           callback(v)
       }
        else{
           callback(false)
       }
    }
}
