/*
 * Each channel adapter implements this. ExampleGame calls init first, starts login from
 * initSuccess and runs the other jobs after LoginSuccess, each answering through the listener
 * passed with it. The lifecycle methods are called from the Activity's matching callbacks.
 */
package com.eldatia.issueSDK.platform;

import android.app.Activity;

import com.eldatia.issueSDK.ICallback;
import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.service.CreateRoleService;
import com.eldatia.issueSDK.service.ExitService;
import com.eldatia.issueSDK.service.InitService;
import com.eldatia.issueSDK.service.LogOutService;
import com.eldatia.issueSDK.service.LoginService;
import com.eldatia.issueSDK.service.OrderGenerateService;
import com.eldatia.issueSDK.service.SetGameInfoService;

/** A distribution channel's adapter. */
public interface Iplatform {
    String getPlatformId();

    void init(Activity activity, InitService.GameInitListener gameInitListener, LoginService.GameLoginListener gameLoginListener, ICallback callback);

    void login(Activity activity, LoginService.GameLoginListener gameLoginListener);

    void showFloat(Activity activity);

    void logOut(Activity activity, LogOutService.GameLogoutListener gameLogoutListener);

    void exit(Activity activity, ExitService.GameExitListener listener);

    /**
     * money in gamepayInfo is in fen. LiulianPlatformTest expects orderid to reach the SDK as
     * extInfo; the shown callers pass url as null.
     */
    void pay(Activity activity, GamePayInfo gamepayInfo, String orderid, GameInfo gameInfo, String url, OrderGenerateService.OrderGenerateListener listener);

    void createRole(Activity activity, GameInfo gameInfo, CreateRoleService.CreateRoleListener listener);

    void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener listener, ICallback callback);

    boolean suportLogoutUI();

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onResume(Activity activity);

    /**
     * Takes no Activity, yet LiulianPlatformTest expects the SDK's onDestroy to get the Activity
     * from earlier calls.
     */
    void onDestory();
}
