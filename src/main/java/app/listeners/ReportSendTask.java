/*
 * Hand-written suspend lambda: invoke builds a fresh copy through create and runs invokeSuspend.
 * That awaits the Deferred report and returns its value, so the launched coroutine ends with the
 * report's result.
 */
package app.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;

/**
 * Coroutine body launched on the main dispatcher after an error: it waits for the report that
 * ErrorReportSender posts in the background and yields its result.
 */
public final class ReportSendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Deferred report;
    private int label;

    public ReportSendTask(Deferred report, Continuation continuation) {
        super(2, continuation);
        this.report = report;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first entry. Setting label to 1 before await means that when the await
        // resumes, invokeSuspend is called again and takes the else branch with the result in obj.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = this.report.await(this);
            if (obj == suspended) {
                return suspended;
            }
        } else {
            // A failed report arrives here as a failure result and is rethrown.
            ResultKt.throwOnFailure(obj);
        }
        return obj;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReportSendTask(this.report, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object x, Object continuation) {
        return ((ReportSendTask) create(x, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
