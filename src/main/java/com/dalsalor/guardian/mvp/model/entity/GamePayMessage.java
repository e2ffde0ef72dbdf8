/*
 * Carries the details of one in-game purchase as mutable fields: goods, discount, the account and
 * role the order is for, the sub-package and channel, the amount and the game identity. Nothing
 * here calculates or checks anything. Each value reads back as it was set, and the only logic is
 * the set of field defaults.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GamePayMessage {
    private String platformname;
    private String goodsname;
    private int goodsNumber;
    /**
     * Starts as the string "0" rather than null, so a message whose goods were never chosen still
     * returns a non-null id.
     */
    private String goodsid = "0";
    /**
     * Defaults to 1, so a message that is never given a discount reports the full factor;
     * setDiscount takes any float with no range check.
     */
    private float discount = 1;
    private String gameType;//游戏的操作系统类型
    private String account; //账号
    /**
     * password, server, rolename, userremark and qq start as empty strings, so their getters
     * return "" rather than null until a setter replaces them, and a setter may still store null.
     */
    private String password = "";//密码
    private String server = ""; //选中的服
    private String rolename = "";//角色名
    private String userremark = "";//玩家备注
    private String qq = "";//qq
    private String packageAccount;//分包账号
    private String packageChannel;//渠道
    private String packageChannelName;
    /**
     * The amount is held as a String, not a number, and is never parsed here, so callers must
     * convert it before any arithmetic.
     */
    private String amount; //充值金额
    private String gameid;//游戏id
    private String pid;//分包id
    private String gamename;//游戏名
    /**
     * gameIcon, platformname, goodsname, packageChannelName and the other fields that have no
     * initializer start null.
     */
    private String gameIcon;

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getPlatformname() {
        return platformname;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public float getDiscount() {
        return discount;
    }

    /**
     * Stores the float as given, with no clamping, so values above 1 or at or below 0 are kept
     * unchanged.
     */
    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPackageAccount() {
        return packageAccount;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setPackageAccount(String packageAccount) {
        this.packageAccount = packageAccount;
    }

    public String getPackageChannel() {
        return packageChannel;
    }

    public void setPackageChannel(String packageChannel) {
        this.packageChannel = packageChannel;
    }

    public String getPackageChannelName() {
        return packageChannelName;
    }

    public void setPackageChannelName(String packageChannelName) {
        this.packageChannelName = packageChannelName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
