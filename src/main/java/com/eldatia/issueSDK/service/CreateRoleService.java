/*
 * Holds only the listener createRole answers on; it has no failure method.
 */
package com.eldatia.issueSDK.service;

public class CreateRoleService {
    public interface CreateRoleListener {
        void onSuccess();
    }
}
