/*
 * Sends an error report as a URL-encoded form POST and returns Boolean true only when the response
 * stream opens without error, false otherwise. It is a two-argument suspend lambda: invoke builds
 * a fresh instance through create, bound to the given continuation, and runs invokeSuspend with
 * Unit. The body has no suspension points, so it runs straight through on the caller's dispatcher.
 * Android rejects network calls on the main thread, so that dispatcher must be a background one.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;

import com.elrotor.kids.girl.saree.photomaker.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.elrotor.kids.girl.saree.photomaker.ErrorReport$send$result$1", f = "ErrorReport.kt", l = {}, m = "invokeSuspend")
public final class ErrorReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    // These three values are captured at construction and handed on unchanged by create to each
    // new instance.
    public final Context context;
    public final String className;
    public final String errorMessage;

    // Posts the report as form data; the result tells whether the request went through
    @Override
    public final Object invokeSuspend(Object obj) {
        // A coroutine resumed with a failure has that failure rethrown here, before any work
        // starts.
        ResultKt.throwOnFailure(obj);
        boolean sent = false;
        URLConnection openConnection = null;
        try {
            // Each key and value is encoded as UTF-8, so a space becomes + and an & or = inside a
            // message cannot split fields. For example, Main Activity becomes
            // ClassName=Main+Activity.
            StringBuilder sb = new StringBuilder();
            String encode = URLEncoder.encode("AppName", "UTF-8");
            String string = this.context.getResources().getString(R.string.app_name);
            sb.append(encode + "=" + URLEncoder.encode(string, "UTF-8"));
            sb.append("&" + URLEncoder.encode("ClassName", "UTF-8") + "=" + URLEncoder.encode(this.className, "UTF-8"));
            sb.append("&" + URLEncoder.encode("Error", "UTF-8") + "=" + URLEncoder.encode(this.errorMessage, "UTF-8"));
            sb.append("&" + URLEncoder.encode("Brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8"));
            sb.append("&" + URLEncoder.encode("Model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8"));
            StringBuilder sb2 = new StringBuilder();
            sb2.append("&");
            sb2.append(URLEncoder.encode("ApiLevel", "UTF-8"));
            sb2.append("=");
            // The API level becomes a string by joining it to an empty string before it is
            // encoded.
            sb2.append(URLEncoder.encode("" + Build.VERSION.SDK_INT, "UTF-8"));
            sb.append(sb2.toString());
            // The endpoint comes from the report.url system property, with a built-in default when
            // that property is not set.
            openConnection = new URL(System.getProperty("report.url", "https://reports.example/error.php")).openConnection();
            // Turning on output gives the request a body, which for HTTP makes it a POST.
            openConnection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openConnection.getOutputStream());
            outputStreamWriter.write(sb.toString());
            outputStreamWriter.close();
            // Opening the input stream waits for the response. An HTTP error status throws here,
            // so sent stays false.
            new BufferedReader(new InputStreamReader(openConnection.getInputStream())).close();
            sent = true;
        } catch (Exception unused) {
        } finally {
            // Releases the connection's socket whether the report went through or not.
            if (openConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) openConnection).disconnect();
            }
        }
        // The result is boxed because suspend lambdas return Object.
        return Boolean.valueOf(sent);
    }

    public ErrorReportSender(Context context, String className, String errorMessage, Continuation<? super ErrorReportSender> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.className = className;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance with the same captured values gives each invocation its own state
        // machine.
        return new ErrorReportSender(this.context, this.className, this.errorMessage, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object x, Object continuation) {
        return ((ErrorReportSender) create(x, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
