package com.autozi.autozierp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.autozi.autozierp.server.StandInServer;
import com.elleto.autozibusiness.module.home.view.HomeActivity;
import com.elleto.autozibusiness.module.user.login.view.LoginActivity;
import com.yy.common.util.YYUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.lib.constants.HttpConsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Password login (job 36) and the sales dashboard it opens (job 7), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessLoginTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        HttpConsts.setServer(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out; requests: " + server.requests(), done.getAsBoolean());
    }

    private boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path));
    }

    @Test
    public void loginSendsTheNameAndTheDashboardShowsTheSales() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> YYUser.getInstance().isLogined());

        StandInServer.Request sent = server.requests().stream().filter(r -> r.path.endsWith("login.mpi")).findFirst().get();
        assertEquals("zhangsan", sent.params.get("loginName"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        await(() -> requested("statisticalSales.mpi")
                && "12800.00".equals(((TextView) home.findViewById(R.id.tv_total_sellprice)).getText().toString()));
    }

    @Test
    public void loginWithoutPasswordAsksForItAndSendsNothing() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("zhangsan");
        login.findViewById(R.id.btn_login).performClick();
        shadowMainLooper().idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("login.mpi"));
    }
}
