/*
 * Checks LiulianPlatform against SdkManager and SessionServer under Robolectric. Every listener
 * call is recorded as text in calls and compared with the expected order, and the test class
 * itself is the init, login and pay listener. JUnit builds a new instance per test, so each test
 * gets a fresh server and base URL. tearDown restores a plain SdkManager singleton after tests
 * swap it.
 */
package com.eldatia.issueSDK.platform;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.eldatia.backend.SessionServer;
import com.eldatia.issueSDK.api.Url;
import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.model.UserInfoModel;
import com.eldatia.issueSDK.service.InitService;
import com.eldatia.issueSDK.service.LoginService;
import com.eldatia.issueSDK.service.OrderGenerateService;
import com.liulian.game.sdk.SdkManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiulianPlatformTest implements InitService.GameInitListener, LoginService.GameLoginListener,
        OrderGenerateService.OrderGenerateListener {
    private final LiulianPlatform platform = new LiulianPlatform();
    /**
     * Every listener appends here, so the assertions check both which answers came and their
     * order.
     */
    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final SessionServer backEnd = new SessionServer(0);

    public LiulianPlatformTest() throws IOException {
        Url.BASE_URL = backEnd.baseUrl();
        // Runs each AsyncTask's background work on the calling thread, so the request finishes
        // inside login. Its onPostExecute still waits until the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        backEnd.stop();
        // The pay test replaces the private static instance; this puts a plain SdkManager back for
        // the next test.
        ReflectionHelpers.setStaticField(SdkManager.class, "instance", new SdkManager());
    }

    @Test
    public void initHandsTheSdkLlParamsLastLineAndMapsItsAnswer() {
        platform.init(activity, this, this, null);
        // With the app key meta-data set to null, the SDK sees no appkey and answers with its
        // failure text, which initFail passes on.
        setMetaData("6LOPENSDK_APPKEY", null);
        platform.init(activity, this, this, null);
        assertEquals(List.of("initSuccess", "initFail no appid or appkey"), calls);
        // Index 0 is the first init's log line, written while the meta-data was still complete.
        assertEquals("initSDK appid=12345 platform=yingyongbao notify=20,80", sdkLog(0));
    }

    @Test
    public void loginGivesTheBackEndsUserId() {
        platform.login(activity, this);
        // Delivers NetTask's onPostExecute. The back end gives 10001 to the first appId/sessionId
        // pair it sees.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("LoginSuccess 10001"), calls);
    }

    @Test
    public void loginFailsOnBackEndErrorsAndNeedsTheChannelAppId() {
        // An empty app id goes out as an empty parameter, which the back end drops. It then
        // answers status 0, and login fails with the first expected message.
        setMetaData("ELDATIA_APPID", "");
        platform.login(activity, this);
        shadowOf(getMainLooper()).idle();
        // With the server stopped the connection is refused, and NetTask hands the IOException
        // message to requestError.
        backEnd.stop();
        platform.login(activity, this);
        shadowOf(getMainLooper()).idle();
        // Without the channel app id the platform shows the toast checked below. The expected list
        // holds only the first two answers, so this call reaches no listener.
        setMetaData("6LOPENSDK_APPID", null);
        platform.login(activity, this);
        assertEquals("请求参数不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("LoginFail 用户信息获取失败！", "LoginFail Connection refused"), calls);
    }

    @Test
    public void payHandsTheSdkYuanAndOrderIdAndMapsItsAnswer() {
        GamePayInfo payInfo = new GamePayInfo();
        // 650 fen must reach the SDK as the float 6.5.
        payInfo.money = "650";
        for (int code : new int[] {221, 222, 223}) {
            // Each pass swaps in an SdkManager that records amount and extInfo and answers with
            // the loop's code.
            ReflectionHelpers.setStaticField(SdkManager.class, "instance", new SdkManager() {
                @Override
                public void pay(Activity activity, float amount, String productName, String zoneId, String roleId,
                                String roleName, String extInfo, SDKCallBackListener listener) {
                    calls.add(amount + " " + extInfo);
                    listener.callBack(code, "declined");
                }
            });
            platform.pay(activity, payInfo, "order-7", new GameInfo(), null, this);
        }
        // Expected mapping: 221 gives onFail with pay cancel, 222 passes the SDK's message to
        // onFail, and 223 gives onSuccess.
        assertEquals(List.of("6.5 order-7", "onFail pay cancel", "6.5 order-7", "onFail declined", "6.5 order-7",
                "onSuccess"), calls);
    }

    @Test
    public void otherJobsAnswerSuccessAndLifecycleReachesTheSdk() {
        platform.logOut(activity, () -> calls.add("logoutSuccess"));
        platform.exit(activity, () -> calls.add("exit"));
        platform.createRole(activity, new GameInfo(), () -> calls.add("createRole"));
        platform.setGameInfo(activity, new GameInfo(), () -> calls.add("setGameInfo"), null);
        // These four answer at once, with no looper idling.
        assertEquals(List.of("logoutSuccess", "exit", "createRole", "setGameInfo"), calls);
        platform.onResume(activity);
        platform.onPause(activity);
        platform.onStop(activity);
        // Although onDestory gets no Activity, the expected log carries the same activity, so the
        // platform must keep it from earlier calls.
        platform.onDestory();
        // Log entries follow call order: resume, pause, stop, destroy.
        assertEquals("onResume " + activity, sdkLog(0));
        assertEquals("onPause " + activity, sdkLog(1));
        assertEquals("onStop " + activity, sdkLog(2));
        assertEquals("onDestroy " + activity, sdkLog(3));
    }

    @Override
    public void initSuccess(boolean isLogin, String message) {
        calls.add("initSuccess");
    }

    @Override
    public void initFail(String message) {
        calls.add("initFail " + message);
    }

    @Override
    public void LoginSuccess(UserInfoModel userInfoModel) {
        calls.add("LoginSuccess " + userInfoModel.id);
    }

    @Override
    public void LoginFail(String message) {
        calls.add("LoginFail " + message);
    }

    @Override
    public void onSuccess() {
        calls.add("onSuccess");
    }

    @Override
    public void onFail(String message) {
        calls.add("onFail " + message);
    }

    private String sdkLog(int index) {
        // Reads, oldest first, the messages SdkManager logged under its tag.
        return ShadowLog.getLogsForTag("SdkManager").get(index).msg;
    }

    private void setMetaData(String key, String value) {
        // Edits the meta-data Robolectric serves for this package; later platform calls see the
        // change. A null value reads back as missing.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString(key, value);
    }
}
