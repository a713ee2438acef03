/*
 * Adapts an ActionWrapper to ContextAction and runs the wrapped callback synchronously.
 */
package e.a.contextaction

import android.content.Context
import app.core.common.component.action.ContextAction

class ContextActionHandler(private val wrapper: ActionWrapper) : ContextAction {

    override fun perform(context: Context?) {
        // A null context skips the callback silently.
        context?.let { wrapper.action(it) }
    }

    override fun isAsync(): Boolean = false

}
