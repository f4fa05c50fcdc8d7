/*
 * Login result; id holds the back end's user id, such as 10001.
 */
package com.eldatia.issueSDK.model;

public class UserInfoModel {
    public String id;
}
