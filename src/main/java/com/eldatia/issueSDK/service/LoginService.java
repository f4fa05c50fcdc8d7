/*
 * Listener for login: LoginSuccess carries the back end's user id, LoginFail a message.
 */
package com.eldatia.issueSDK.service;

import com.eldatia.issueSDK.model.UserInfoModel;

public class LoginService {
    public interface GameLoginListener {
        void LoginSuccess(UserInfoModel userInfoModel);

        void LoginFail(String message);
    }
}
