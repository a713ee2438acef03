/*
 * Lets any Throwable hand itself to CommonUtils.logError as an extension call.
 */
package logging

import app.common.CommonUtils

fun Throwable.logException() = CommonUtils.logError(this)
