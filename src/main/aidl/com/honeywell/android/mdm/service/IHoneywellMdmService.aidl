package com.honeywell.android.mdm.service;

import com.honeywell.android.mdm.service.CertInfo;

/**
 * Binder interface of the device's MDM service, as HoneywellMdmUtil calls it through sService.
 */
interface IHoneywellMdmService {
    boolean setMdmFunc(int iFunc, boolean bEnable);
    boolean setMdmWhitelist(boolean enable, in String[] pkgNames);
    String[] getMdmWhitelist();
    boolean setMdmBlacklist(boolean enable, in String[] pkgNames);
    String[] getMdmBlacklist();
    int getCurrentWorkMode();
    boolean setMdmWhiteBlacklistFuncDisable();
    boolean setMdmRestriction(int restrictionid, boolean bEnable);
    boolean setMdmFuncRestriction(int iFunc, boolean bEnable, boolean bEnableRestriction);
    boolean isMdmRestriction(int restrictionid);
    boolean isMdmFuncEnable(int mdmFunc);
    boolean doClearAppData(in String[] packageNames);
    int isSupportRestrictionOrFunction(int restrictionid);
    void setBluetoothWhitelistEnable(boolean bEnable);
    boolean getBluetoothWhitelistEnable();
    void addBluetoothWhitelist(String bluetoothaddr);
    void clearBluetoothWhitelist();
    void preInstallPkgByAutoInstall(String packageName);
    void setForbidUninstallPkgs(in String[] packageNames);
    String[] getForbidUninstallPkgs();
    boolean forceDisableSystemcertificate(in String[] certificate);
    CertInfo[] getSystemCertificateInfo();
    boolean forceDisableTurkTrustCerificate();
    void installPkg(in Uri uri);
    void deletePkg(String pkgName);
    boolean addPersistentPreferredActivity(String action, in String[] categories,
            String packageName, String className);
    boolean clearPackagePersistentPreferredActivities(String packageName);
    void doRestartDevice();
    void factoryReset(boolean wipeIpsm);
    int createUser(String userName);
    int[] getUsers();
    boolean multipleUsersSupported();
    boolean removeUser(int userId);
    boolean isUserRemovalAllowed();
    boolean allowUserRemoval(boolean allow);
    boolean isUserCreationAllowed();
    boolean allowUserCreation(boolean allow);
    boolean multipleUsersAllowed();
    boolean allowMultipleUsers(boolean allow);
    void runApk(String pkgName);
    void stopApk(String pkgName);
    List<ComponentName> getDeviceAdmins();
    boolean isDeviceAdminActive(in ComponentName admin);
    boolean addActiveDeviceAdmin(in ComponentName admin);
    boolean removeActiveAdmin(in ComponentName admin);
    boolean encryptPhone(int type, String password);
    List<Account> getAccounts();
    boolean removeAccount(in Account account);
    void addAccount(String Accounttype);
    void addDomainToBlackList(String Domain);
    void removeDomainFromBlackList(String Domain);
    void addIPAddressToBlackList(String IPAdress);
    void removeIPAddressFromBlackList(String IPAdress);
}
