/*
 * Holds the fields of a password-reset request. Equality, hashing and the text form all cover the
 * same four fields, so two requests with equal values behave as one key in a hash map.
 */
package com.seltarex.ntsmcqs.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class PassResetModel {
    private final String email;
    private final String password;
    private final int code;
    private String newPassword;

    public PassResetModel(String email, String password, int code, String newPassword) {
        this.email = email;
        this.password = password;
        this.code = code;
        this.newPassword = newPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PassResetModel) {
                PassResetModel other = (PassResetModel) o;
                // areEqual counts two nulls as equal, so two requests with null emails are equal
                // when the other fields match.
                if (Intrinsics.areEqual(email, other.email) && Intrinsics.areEqual(password, other.password)
                        && code == other.code && Intrinsics.areEqual(newPassword, other.newPassword)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // Fields are folded in order with factor 31, and a null counts as 0. With all fields null
        // and code 5 this gives ((0*31+0)*31+5)*31+0 = 155.
        int result = (email != null ? email.hashCode() : 0) * 31;
        String password = this.password;
        result = ((result + (password != null ? password.hashCode() : 0)) * 31 + code) * 31;
        String newPassword = this.newPassword;
        return result + (newPassword != null ? newPassword.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PassResetModel(email=" + email + ", password=" + password + ", code=" + code + ", newPassword=" + newPassword + ")";
    }
}
