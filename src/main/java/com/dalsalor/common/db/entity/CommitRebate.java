/*
 * Plain holder for one numeric game id and four strings (account, phone account, server, role
 * name), filled either through the five-argument constructor or through setters. No value is
 * checked or transformed.
 */
package com.dalsalor.common.db.entity;

public class CommitRebate {
    private long classifygameId;
    private String account;
    private String phoneAccount;
    private String server;
    private String roleName;



    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPhoneAccount() {
        return phoneAccount;
    }

    public void setPhoneAccount(String phoneAccount) {
        this.phoneAccount = phoneAccount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getClassifygameId() {
        return classifygameId;
    }

    public void setClassifygameId(long classifygameId) {
        this.classifygameId = classifygameId;
    }

    /**
     * Arguments are assigned in declaration order; four of them are Strings, so swapped arguments
     * compile without error.
     */
    public CommitRebate(long classifygameId, String account, String phoneAccount, String server, String roleName) {
        this.classifygameId = classifygameId;
        this.account = account;
        this.phoneAccount = phoneAccount;
        this.server = server;
        this.roleName = roleName;
    }

    /**
     * Leaves classifygameId at 0 and every String at null until set.
     */
    public CommitRebate() {
    }
}
