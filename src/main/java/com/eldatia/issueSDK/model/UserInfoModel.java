package com.eldatia.issueSDK.model;

/**
 * The logged-in user as the back end knows it.
 */
public class UserInfoModel {
    public String id;
}
