package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Starts the coroutine bodies that the screens write as classes (ErrorReportSender,
 * ReportSendTask). They run in the global scope, so a report outlives the screen that failed.
 */
@OptIn(DelicateCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
object CoroutineHelper {

    /** Runs block on the IO dispatcher and returns its pending result. */
    @JvmStatic
    fun async(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Deferred<Any?> =
        GlobalScope.async(Dispatchers.IO, block = block as suspend CoroutineScope.() -> Any?)

    /** Runs block on the given dispatcher. */
    @JvmStatic
    fun launch(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Job =
        GlobalScope.launch(context, block = block as suspend CoroutineScope.() -> Unit)
}
