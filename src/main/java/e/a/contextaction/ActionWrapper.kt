/*
 * Holds a callback that needs an Android Context to run.
 */
package e.a.contextaction

import android.content.Context

interface ActionWrapper {

    val action: (Context) -> Unit

}
