/*
 * Drives a Game Activity under Robolectric against a local SessionServer. Building the Activity
 * starts init, whose success starts login, and LoginSuccess runs every other job and sets played.
 * run polls until then, prints each listener call, and then tears down the Activity and the
 * server. It asserts nothing, so it ends the same way whether login succeeds or not.
 */
package com.eldatia.issueSDK.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.eldatia.backend.SessionServer;
import com.eldatia.issueSDK.api.Url;
import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.model.UserInfoModel;
import com.eldatia.issueSDK.platform.LiulianPlatform;
import com.eldatia.issueSDK.service.InitService;
import com.eldatia.issueSDK.service.LoginService;
import com.eldatia.issueSDK.service.OrderGenerateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Runs the example game under Robolectric, the Android host here. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including the SDK's lines and request errors, to standard
        // output.
        ShadowLog.stream = System.out;
        // Port 0 lets the system choose a free port, and baseUrl reports it.
        SessionServer backEnd = new SessionServer(0);
        // Must be set before the Activity is built, because login's request reads it.
        Url.BASE_URL = backEnd.baseUrl();
        // setup runs onCreate through onResume, so init and login have already started before the
        // loop.
        ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
        // Polls at most 500 times with 10 ms sleeps, about 5 s. The login request runs off the
        // main thread, and its answer reaches the listener only when the main looper is idled.
        for (int i = 0; i < 500 && !game.get().played; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Driving pause, stop and destroy reaches the platform's lifecycle methods through Game's
        // overrides.
        game.pause().stop().destroy();
        backEnd.stop();
    }
}

/** Runs every job and prints what each listener gets. */
class Game extends Activity implements InitService.GameInitListener,
        LoginService.GameLoginListener, OrderGenerateService.OrderGenerateListener {
    private final LiulianPlatform platform = new LiulianPlatform();
    /**
     * Set at the end of LoginSuccess; package-private so run can poll it through game.get().
     */
    boolean played;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity serves as both the init and the login listener; the ICallback is null.
        platform.init(this, this, this, null);
    }

    @Override
    public void initSuccess(boolean isLogin, String message) {
        print("initSuccess");
        // login is started only from initSuccess, so it never runs after initFail.
        platform.login(this, this);
    }

    @Override
    public void initFail(String message) {
        print("initFail " + message);
    }

    @Override
    public void LoginSuccess(UserInfoModel userInfoModel) {
        print("LoginSuccess " + userInfoModel.id);
        GameInfo gameInfo = new GameInfo();
        gameInfo.zoneId = "1";
        gameInfo.roleId = "r-1";
        gameInfo.roleName = "Hero";
        // Lambdas work here because these listener interfaces each have one method.
        platform.createRole(this, gameInfo, () -> print("createRole onSuccess"));
        platform.setGameInfo(this, gameInfo, () -> print("setGameInfo onSuccess"), null);
        GamePayInfo payInfo = new GamePayInfo();
        payInfo.productName = "60 gems";
        // In fen; by the 650-to-6.5 rule in LiulianPlatformTest, this reaches the SDK as 6.0.
        payInfo.money = "600";
        // The answer comes back through this Activity's onSuccess or onFail.
        platform.pay(this, payInfo, "order-1", gameInfo, null, this);
        platform.logOut(this, () -> print("logoutSuccess"));
        platform.exit(this, () -> print("exit onSuccess"));
        // Ends run's polling loop at its next check.
        played = true;
    }

    @Override
    public void LoginFail(String message) {
        print("LoginFail " + message);
    }

    @Override
    public void onSuccess() {
        print("pay onSuccess");
    }

    @Override
    public void onFail(String message) {
        print("pay onFail " + message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        platform.onResume(this);
    }

    @Override
    protected void onPause() {
        platform.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        platform.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // onDestory takes no Activity argument.
        platform.onDestory();
        super.onDestroy();
    }

    private static void print(String line) {
        System.out.println("game: " + line);
    }
}
