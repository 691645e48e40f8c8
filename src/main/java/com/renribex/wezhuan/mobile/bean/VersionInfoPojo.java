package com.renribex.wezhuan.mobile.bean;

public class VersionInfoPojo {

    public String vesionName;//版本信息
    public int isForce;//0 非强制升级
    public String vesionDesc;//版本说明
    /**
     * Version codes are strings. Compare them as numbers: as text, "91" sorts after "100".
     */
    public String vesionCode;//80编码
    public String serverVersionCode;//91 服务器最新版本号
    public String serverVersionName;//v1.2.0.0服务器最新版本名称
    public String updateInfo;//v1.2.0.0服务器最新版本信息
    public String apkPath;//升级包地址，强制升级时，才需要
}
