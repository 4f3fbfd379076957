package com.autozi.autozierp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** What the job tests share: the backend stand-in pointed at by the server setting, and ways to wait and look. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInJobTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HttpConsts.setServer(server.baseUrl());
        // The Retrofit clients keep the server they were first built with; drop them so they take this one.
        jyj.net.JyjHttpRequest.resetRetrofit();
        java.lang.reflect.Field client = com.net.http.HttpRequest.class.getDeclaredField("sRetrofit");
        client.setAccessible(true);
        client.set(null, null);
        // A bound click that an earlier test left pending keeps every bound button dead.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() throws Exception {
        // An answer that came after its test would run its screen's handler in the next test.
        java.lang.reflect.Field client = com.yy.common.http.AsyncHttpHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        ((com.loopj.android.http.AsyncHttpClient) client.get(null)).cancelAllRequests(true);
        server.stop();
    }

    /** Idles the main looper while the stand-in's answers arrive, until done holds. */
    protected void await(BooleanSupplier done) throws InterruptedException {
        // Runs what is posted (a bound click re-enables the others there) even when done holds already.
        shadowMainLooper().idle();
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; requests: " + server.requests(), done.getAsBoolean());
    }

    /**
     * Idles until the app has sent no new request for a round, so that every answer is in: some
     * screens load twice, and a later answer would undo what a test does next.
     */
    protected void settle() throws InterruptedException {
        for (int i = 0, seen = -1; i < 40 && seen != server.requests().size(); i++) {
            seen = server.requests().size();
            for (int j = 0; j < 5; j++) {
                shadowMainLooper().idleFor(Duration.ofMillis(100));
                Thread.sleep(40);
            }
        }
    }

    /** The first request whose path ends with the given one, or null. */
    protected StandInServer.Request request(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).findFirst().orElse(null);
    }

    protected boolean requested(String path) {
        return request(path) != null;
    }

    /** True when a TextView under the view shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view laid out at screen size, so a list's rows are bound as the user would see them. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The activity's added fragment of the type, else one added in a fragment's own manager, or null. */
    protected static <T> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        for (Fragment f : manager.getFragments()) {
            T found = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
