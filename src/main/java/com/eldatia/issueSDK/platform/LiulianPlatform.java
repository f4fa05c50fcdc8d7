/*
 * Bridges the Iplatform interface onto the Liulian SdkManager singleton, turning its integer
 * callback codes into the game's listener calls. init reads app credentials from manifest
 * meta-data and the notify position from the ll.param asset, then starts the SDK. login takes the
 * session id the SDK returns and checks it against the backend through UserInfoApi before
 * reporting a user id. Logout, exit, role creation and game-info updates report success at once
 * without calling the SDK. Lifecycle hooks are forwarded unchanged, and onDestory relies on the
 * activity stored by an earlier init, login or setGameInfo call.
 */
package com.eldatia.issueSDK.platform;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.widget.Toast;

import com.cd.ll.game.sdk.SDKCallBackListener;
import com.cd.ll.game.sdk.SDKCallbackListenerNullException;
import com.liulian.game.sdk.LiulianSdkSetting;
import com.liulian.game.sdk.SdkManager;
import com.eldatia.issueSDK.ICallback;
import com.eldatia.issueSDK.api.UserInfoApi;
import com.eldatia.issueSDK.model.GameInfo;
import com.eldatia.issueSDK.model.GamePayInfo;
import com.eldatia.issueSDK.model.UserInfoModel;
import com.eldatia.issueSDK.net.JsonResponse;
import com.eldatia.issueSDK.net.NetTask;
import com.eldatia.issueSDK.service.CreateRoleService;
import com.eldatia.issueSDK.service.ExitService;
import com.eldatia.issueSDK.service.InitService;
import com.eldatia.issueSDK.service.LogOutService;
import com.eldatia.issueSDK.service.LoginService;
import com.eldatia.issueSDK.service.OrderGenerateService;
import com.eldatia.issueSDK.service.SetGameInfoService;
import com.eldatia.issueSDK.util.SDKUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class LiulianPlatform implements Iplatform {
    /**
     * Credentials read from manifest meta-data during init and passed to LiulianSdkSetting; they
     * stay unset until init runs.
     */
    private String appId;
    private String appKey;
    private String appPrivatekey;
    private String appPlatform;
    /**
     * The last activity passed to init, login or setGameInfo; onDestory hands this one to the SDK,
     * because it receives no activity of its own.
     */
    private Activity mActivity;

    @Override
    public String getPlatformId() {
        return "1068";
    }

    @Override
    public void init(Activity activity, final InitService.GameInitListener gameInitListener, LoginService.GameLoginListener gameLoginListener, ICallback callback) {
        this.mActivity = activity;

        try {
            appId = SDKUtils.getMeteDataNoTag(activity, "6LOPENSDK_APPID");
            appKey = SDKUtils.getMeteDataNoTag(activity, "6LOPENSDK_APPKEY");
            appPrivatekey = SDKUtils.getMeteDataNoTag(activity, "6LOPENSDK_PRIVATEKEY");
            AssetManager am = mActivity.getAssets();
            InputStreamReader isr = null;
            BufferedReader br = null;
            String str = "";
            String[] list = null;
            // the last line of ll.param holds the notify position as "x y"
            try {
                isr = new InputStreamReader(am.open("ll.param"));
                br = new BufferedReader(isr);
                // Each pass overwrites list, so only the split of the final line survives; for a
                // final line "20 300" list becomes ["20", "300"].
                while ((str = br.readLine()) != null) {
                    list = str.split(" ");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // With the example above, notifyToX is 20 and notifyToY is 300; a final line with
            // fewer than two tokens, or tokens that are not integers, throws, and the catch below
            // reports that through initFail.
            int notifyToX = Integer.valueOf(list[0]);
            int notifyToY = Integer.valueOf(list[1]);

            LiulianSdkSetting liusetting = new LiulianSdkSetting();
            liusetting.setAppid(appId);
            liusetting.setAppkey(appKey);
            liusetting.setPrivateKey(appPrivatekey);
            liusetting.setPlatform("yingyongbao");
            liusetting.setNotifyToX(notifyToX);
            liusetting.setNotifyToY(notifyToY);
            liusetting.setDEBUG(false);
            // The SDK answers asynchronously: code 101 is reported as initSuccess with no extra
            // data, code 103 as initFail with the SDK message, and any other code is ignored.
            SdkManager.defaultSDK().initSDK(activity, liusetting,

                    new SDKCallBackListener() {

                        @Override
                        public void callBack(int code, String msg) {
                            switch (code) {
                                case 101:

                                    gameInitListener.initSuccess(false, null);
                                    break;
                                case 103:
                                    gameInitListener.initFail(msg);
                                    break;
                            }
                        }

                    });


        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            gameInitListener.initFail(e.getMessage());
        }
    }

    @Override
    public void login(final Activity activity, final LoginService.GameLoginListener gameLoginListener) {
        this.mActivity = activity;
        try {
            // Only codes 210 and 211 are handled; 211 passes the SDK message to LoginFail, and
            // every other code is ignored.
            SdkManager.defaultSDK().login(activity, new SDKCallBackListener() {
                @Override
                public void callBack(int code, String s) {
                    if (code == 210) {
                        Log.d("eldatia", "login callback received");
                        try {
                            // On code 210 the SDK string is parsed as JSON and its "sid" field
                            // becomes the session id; optString yields an empty string, not null,
                            // when the field is missing.
                            JSONObject result = new JSONObject(s);
                            String sessionId = result.optString("sid");
                            UserInfoApi userInfoApi = new UserInfoApi();
                            userInfoApi.sessionId = sessionId;
                            userInfoApi.appId = SDKUtils.getMeteDataNoTag(activity, "6LOPENSDK_APPID");
                            // zdappId is this SDK's own app id, distinct from the meta-data app id
                            // on the line above; the backend lookup needs both.
                            userInfoApi.zdappId = SDKUtils.getAppId(activity);
                            userInfoApi.platformId = getPlatformId();
                            // If any request field is null, no request is sent, no listener method
                            // is called, and a toast is shown instead.
                            if (userInfoApi.sessionId != null && userInfoApi.appId != null && userInfoApi.zdappId != null && userInfoApi.platformId != null) {
                                userInfoApi.setResponse(new JsonResponse() {
                                    @Override
                                    public void requestError(String s) {
                                        // The base handling runs first, then the error text is
                                        // handed to the game as a login failure.
                                        super.requestError(s);
                                        gameLoginListener.LoginFail(s);
                                    }

                                    @Override
                                    public void requestSuccess(JSONObject jsonObject) {
                                        if (jsonObject == null) {
                                            gameLoginListener.LoginFail("用户信息获取失败！");
                                        } else {
                                            String status = jsonObject.optString("status");
                                            Log.d("eldatia", jsonObject.toString());
                                            // Only status "1" counts as a valid session; the
                                            // backend's userid becomes the UserInfoModel id, and
                                            // every other status reports the same fixed failure
                                            // message.
                                            if (status.equals("1")) {
                                                UserInfoModel userInfoModel = new UserInfoModel();
                                                userInfoModel.id = jsonObject.optString("userid");
                                                gameLoginListener.LoginSuccess(userInfoModel);
                                            } else {
                                                gameLoginListener.LoginFail("用户信息获取失败！");
                                            }

                                        }
                                    }
                                });
                                // The lookup runs on NetTask, so the listener calls above happen
                                // when the response arrives, not before login returns.
                                new NetTask().execute(userInfoApi);
                            } else {
                                Toast.makeText(activity, "请求参数不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (code == 211) {
                        gameLoginListener.LoginFail(s);
                    }

                }
            });

        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloat(Activity activity) {

    }

    @Override
    public void logOut(Activity activity, LogOutService.GameLogoutListener gameLogoutListener) {
        // Logout never calls the SDK; the game is told it succeeded immediately.
        gameLogoutListener.logoutSuccess();
    }

    @Override
    public void exit(Activity activity, final ExitService.GameExitListener listener) {
        // Exit also reports success at once, with no SDK confirmation dialog.
        listener.onSuccess();
    }

    @Override
    public void pay(final Activity activity, GamePayInfo gamepayInfo, String orderid, GameInfo gameInfo, String url, final OrderGenerateService.OrderGenerateListener listener) {
        String productName = gamepayInfo.getProductName();
        String zoneID = gameInfo.getZoneId();
        String roleId = gameInfo.getRoleId();
        String roleName = gameInfo.getRoleName();
        // The game's order id travels as the SDK's extra-info field, tying the SDK payment to the
        // generated order.
        String extInfo = orderid;
        // money is given in fen, the SDK expects yuan
        float amount = Integer.valueOf(gamepayInfo.getMoney()) / 100f;
        try {
            SdkManager.defaultSDK().pay(activity, amount, productName, zoneID, roleId, roleName, extInfo,
                    new SDKCallBackListener() {
                        @Override
                        public void callBack(int code, String s) {
                            // Code 221 is reported as a failure with the fixed text "pay cancel",
                            // 222 as a failure with the SDK message, and 223 as success; other
                            // codes are ignored.
                            switch (code) {
                                case 221:
                                    listener.onFail("pay cancel");
                                    break;
                                case 222:
                                    listener.onFail(s);
                                    break;
                                case 223:
                                    listener.onSuccess();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

            );
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void createRole(final Activity activity, GameInfo gameInfo, final CreateRoleService.CreateRoleListener listener) {
        // Role creation is not sent to the SDK; success is reported immediately.
        listener.onSuccess();
    }

    @Override
    public void setGameInfo(Activity activity, GameInfo gameInfo, SetGameInfoService.SetGameInfoListener listener, ICallback callback) {
        // Only the activity is kept, so onDestory has one; the gameInfo argument is not used.
        this.mActivity = activity;
        listener.onSuccess();
    }

    @Override
    public boolean suportLogoutUI() {
        // Returning false tells callers this platform offers no logout UI of its own.
        return false;
    }

    @Override
    public void onPause(Activity activity) {
        // The lifecycle hooks pass the activity through to the matching SDK call without extra
        // logic.
        SdkManager.defaultSDK().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SdkManager.defaultSDK().onStop(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.defaultSDK().onResume(activity);
    }

    @Override
    public void onDestory() {
        // Uses the stored activity, which is null if init, login and setGameInfo were never
        // called.
        SdkManager.defaultSDK().onDestroy(mActivity);
    }
}
