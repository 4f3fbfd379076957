package com.autozi.autozierp;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;

import base.lib.constants.HttpConsts;

import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.yy.common.util.YYUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * The start: does the host's part under Robolectric. Starts the backend stand-in and points
 * the server setting at it, launches the activity named by the system property start.activity
 * (SplashActivity by default), lets the main looper run until the stand-in has no new request,
 * follows each activity that a screen starts, prints the visible texts of each screen and
 * writes a PNG of it under target/screens/, and prints the requests the app sent.
 * Run with: mvn -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            HttpConsts.setServer(server.baseUrl());
            run(server);
        } finally {
            System.out.println("== requests to the stand-in at " + server.baseUrl() + ": " + server.requests().size());
            for (StandInServer.Request request : server.requests()) {
                System.out.println("   " + request);
            }
            server.stop();
        }
    }

    private void run(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity");
        Intent intent = new Intent(app, Class.forName(name));
        File dir = new File("target/screens");
        dir.mkdirs();
        // -Dstart.login=name:password signs in through the login screen first, as a user would.
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] nameAndPassword = login.split(":", 2);
            Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.et_username)).setText(nameAndPassword[0]);
            ((EditText) screen.findViewById(R.id.et_password)).setText(nameAndPassword[1]);
            screen.findViewById(R.id.btn_login).performClick();
            settle(server);
            System.out.println("== signed in as " + nameAndPassword[0] + ": " + YYUser.getInstance().isLogined());
        }
        // The launcher is opened a second time once its first chain ends: a first use shows the
        // guide, the next start the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        boolean again = launcher != null && name.equals(launcher.getComponent().getClassName());
        for (int i = 1; i <= 8; i++) {
            if (intent == null) {
                if (!again) {
                    break;
                }
                again = false;
                System.out.println("== the app is started again");
                intent = new Intent(app, Class.forName(name));
            }
            Class<? extends Activity> cls = activityClass(app, intent);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowMainLooper().idleFor(Duration.ofSeconds(5));
            settle(server);
            System.out.println("== screen " + i + ": " + cls.getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            File png = new File(dir, i + "-" + cls.getSimpleName() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + png);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * Answers arrive on the network threads: runs the main looper until no new request has come
     * for about a second (at most about ten seconds).
     */
    private static void settle(StandInServer server) throws InterruptedException {
        int seen = -1;
        for (int i = 0, quiet = 0; i < 40 && quiet < 4; i++) {
            Thread.sleep(250);
            shadowMainLooper().idleFor(Duration.ofSeconds(1));
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
