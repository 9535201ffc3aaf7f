package com.honeywell.android.honeywell_mdm.manager;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;

import com.honeywell.android.mdm.service.CertInfo;
import com.honeywell.android.mdm.util.HoneywellMdmUtil;

import java.util.List;

/**
 * Static entry points of the MDM SDK; every call is delegated to
 * {@link HoneywellMdmUtil}.
 */
public final class HoneywellMdmManager {

    /**
     * need call this method first when use the mdm sdk
     *
     * @param context the context used to bind the service
     * @return ServiceToken
     */
    public static HoneywellMdmUtil.ServiceToken initService(Context context) {
        // Keep the returned token; it is the only handle destoryService accepts to undo this
        // binding.
        return HoneywellMdmUtil.bindToService(context);
    }

    /**
     * need call this method first when use the mdm sdk
     *
     * @param context   the context used to bind the service
     * @param callback  you can get the notice when connected or disconnected
     * @return ServiceToken
     */
    public static HoneywellMdmUtil.ServiceToken initService(Context context,
                                           ServiceConnection callback) {
        // Same as the one-argument form, but also passes the caller's ServiceConnection down so
        // the caller hears connect and disconnect events.
        return HoneywellMdmUtil.bindToService(context, callback);
    }

    /**
     * need call this method finally when use the mdm sdk
     *
     * @param token the ServiceToken you want to destory
     */
    public static void destoryService(HoneywellMdmUtil.ServiceToken token) {
        // A null token, for example from a caller that never initialised, is ignored rather than
        // passed on to unbindFromService.
        if (null != token) {
            HoneywellMdmUtil.unbindFromService(token);
        }
    }

    /**
     * @param bEnable <code>true</code>、<code>false</code> to enable or disable
     *                white list functionality
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of white list.
     */
    public static boolean setMdmWhitelist(boolean bEnable) {
        // Enabling or disabling without a package list sends a null array down the overload chain,
        // not an empty one.
        return setMdmWhitelist(bEnable, null);
    }

    /**
     * @param bEnable                <code>true</code>、<code>false</code> to enable or disable
     *                               white list functionality
     * @param strNewPackageArr       set package list with white list functionality enabled,
     *                               the array of package name
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of white list.
     */
    public static boolean setMdmWhitelist(boolean bEnable, String[] strNewPackageArr) {
        // The context defaults to null here, matching the documented "may be null" on the
        // three-argument form.
        return setMdmWhitelist(bEnable, strNewPackageArr, null);
    }

    /**
     * @param bEnable                <code>true</code>、<code>false</code> to enable or disable
     *                               white list functionality
     * @param strNewPackageArr       set package list with white list functionality enabled,
     *                               the array of package name
     * @param context                the context, may be null
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of white list.
     */
    public static boolean setMdmWhitelist(boolean bEnable, String[] strNewPackageArr,
                                          Context context) {
        // All three whitelist overloads end here, so this is the only call that reaches
        // HoneywellMdmUtil for the whitelist.
        return HoneywellMdmUtil.setMdmWhitelist(bEnable, strNewPackageArr, context);
    }

    /**
     * @return string array returns an array of the package list of white list.
     */
    public static String[] getMdmWhitelist() {
        return HoneywellMdmUtil.getMdmWhitelist();
    }

    /**
     * @param bEnable <code>true</code>、<code>false</code> to enable or disable black
     *                list functionality
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of black list.
     */
    public static boolean setMdmBlacklist(boolean bEnable) {
        // Mirrors the whitelist overloads: a null package array goes down the chain.
        return setMdmBlacklist(bEnable, null);
    }

    /**
     * @param bEnable                <code>true</code>、<code>false</code> to enable or disable
     *                               black list functionality
     * @param strNewPackageArr       set package list with black list functionality
     *                               enabled, the array of package name
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of black list.
     */
    public static boolean setMdmBlacklist(boolean bEnable, String[] strNewPackageArr) {
        // The context defaults to null, as in the whitelist chain.
        return setMdmBlacklist(bEnable, strNewPackageArr, null);
    }

    /**
     * @param bEnable                <code>true</code>、<code>false</code> to enable or disable
     *                               black list functionality
     * @param strNewPackageArr       set package list with black list functionality
     *                               enabled, the array of package name
     * @param context                the context, may be null
     * @return <code>true</code>、<code>false</code> returns the result of setting
     * the package list of black list.
     */
    public static boolean setMdmBlacklist(boolean bEnable, String[] strNewPackageArr,
                                          Context context) {
        // All three blacklist overloads end here.
        return HoneywellMdmUtil.setMdmBlacklist(bEnable, strNewPackageArr, context);
    }

    /**
     * @return string array returns an array of the package list of black list.
     */
    public static String[] getMdmBlacklist() {
        return HoneywellMdmUtil.getMdmBlacklist();
    }

    /**
     * @return an integer returns you which mode now
     */
    public static int getCurrentWorkMode() {
        return HoneywellMdmUtil.getCurrentWorkMode();
    }

    /**
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean setMdmWhiteBlacklistFuncDisable() {
        // Takes no arguments and has no list parameter, unlike setMdmWhitelist and
        // setMdmBlacklist.
        return HoneywellMdmUtil.setMdmWhiteBlacklistFuncDisable();

    }

    /**
     * @param iFunc    the code of the function (at {@link com.honeywell.android.mdm.util.FunctionCode})<br>
     * @param bEnabled <code>false</code> to disable the function, <code>true</code> to
     *                 enable the function
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean setMdmFunc(int iFunc, boolean bEnabled) {
        // The third argument is always null from this entry point. iFunc is one of the
        // FunctionCode constants.
        return HoneywellMdmUtil.setMdmFunc(iFunc, bEnabled, null);
    }

    /**
     * @param iFunc       the code of the function
     * @param bRestricted <code>true</code> to restrict the function, <code>false</code> to remove
     *                    restriction
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean setMdmRestriction(int iFunc, boolean bRestricted) {
        // As with setMdmFunc, the third argument is always null here.
        return HoneywellMdmUtil.setMdmRestriction(iFunc, bRestricted, null);
    }

    /**
     * @param iFunc       the code of the function
     * @param bRestricted <code>true</code> to restrict the function, <code>false</code> to remove
     *                    restriction
     * @param bEnabled    <code>false</code> to disable the function, <code>true</code> to
     *                    enable the function
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean setMdmFuncRestriction(int iFunc, boolean bRestricted, boolean bEnabled) {
        // Both flags go down in a single call, so restriction and enable state are set together
        // rather than by two separate calls.
        return HoneywellMdmUtil.setMdmFuncRestriction(iFunc, bEnabled, bRestricted);
    }

    /**
     * @param iFunc the code of the function
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean isMdmRestriction(int iFunc) {
        // Reads back the restriction state set by setMdmRestriction or setMdmFuncRestriction for
        // the same code.
        return HoneywellMdmUtil.isMdmRestriction(iFunc);
    }

    /**
     * @param iFunc the code of the function
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean isMdmFuncEnable(int iFunc) {
        // Reads back the enable state set by setMdmFunc or setMdmFuncRestriction for the same
        // code.
        return HoneywellMdmUtil.isMdmFuncEnable(iFunc);
    }

    /**
     * @param strPkgArr the array of packages
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean doClearAppData(String[] strPkgArr) {
        return HoneywellMdmUtil.doClearAppData(strPkgArr);
    }

    /**
     * @param iFunc the code of the function (at {@link com.honeywell.android.mdm.util.FunctionCode})<br>
     * @return int returns the result of taking action
     */
    public static int isSupportRestrictionOrFunction(int iFunc) {
        // This returns an int, not a boolean, so callers should not treat it as a plain success
        // flag. Its values come from HoneywellMdmUtil.
        return HoneywellMdmUtil.isSupportRestrictionOrFunction(iFunc);
    }

    /**
     * @param bEnable <code>true</code>、<code>false</code> to enable or disable the
     *                bluetooth white list functionality
     */
    public static void setBluetoothWhitelistEnable(boolean bEnable) {
        // No result is returned. Read the state back with getBluetoothWhitelistEnable.
        HoneywellMdmUtil.setBluetoothWhitelistEnable(bEnable);
    }

    /**
     * @return <code>true</code>、<code>false</code> whether the bluetooth white
     * list is enabled
     */
    public static boolean getBluetoothWhitelistEnable() {
        return HoneywellMdmUtil.getBluetoothWhitelistEnable();
    }

    /**
     * add bluetooth address to white list
     *
     * @param strBluetoothAddr the bluetooth address
     */
    public static void addBluetoothWhitelist(String strBluetoothAddr) {
        // One address per call, because the parameter is a single String and not an array. Call
        // repeatedly to add several addresses.
        HoneywellMdmUtil.addBluetoothWhitelist(strBluetoothAddr);
    }

    /**
     * clear all bluetooth address in the list
     */
    public static void clearBluetoothWhitelist() {
        // Empties the address list only. The enable flag from setBluetoothWhitelistEnable is a
        // separate setting.
        HoneywellMdmUtil.clearBluetoothWhitelist();
    }

    /**
     * @param packageName the name of package need install
     */
    public static void preInstallPkgByAutoInstall(String packageName) {
        HoneywellMdmUtil.preInstallPkgByAutoInstall(packageName);
    }

    /**
     * @param strPkgArr name list of the packages
     */
    public static void setForbidUninstallPkgs(String[] strPkgArr) {
        // The whole array goes down in one call. getForbidUninstallPkgs reads the stored list
        // back.
        HoneywellMdmUtil.setForbidUninstallPkgs(strPkgArr);
    }

    /**
     * @return string array of the packages
     */
    public static String[] getForbidUninstallPkgs() {
        return HoneywellMdmUtil.getForbidUninstallPkgs();
    }

    /**
     * @param certificateList the array of certificate
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean forceDisableSystemcertificate(
            String[] certificateList) {
        // Entries are passed through unchanged. Compare against getSystemCertificateInfo to see
        // each certificate's disabled-by-MDM state.
        return HoneywellMdmUtil.forceDisableSystemcertificate(certificateList);
    }

    /**
     * @return {@link CertInfo} certificate list
     */
    public static CertInfo[] getSystemCertificateInfo() {
        return HoneywellMdmUtil.getSystemCertificateInfo();
    }

    /**
     * @return <code>true</code>、<code>false</code>
     */
    public static boolean forceDisableTurkTrustCerificate() {
        return HoneywellMdmUtil.forceDisableTurkTrustCerificate();

    }

    /**
     * @param uri the Uri of the file
     */
    public static void installPkg(Uri uri) {
        HoneywellMdmUtil.installPkg(uri);
    }

    /**
     * delete app
     */
    public static void deletePkg(String packageName) {
        HoneywellMdmUtil.deletePkg(packageName);
    }

    /**
     * @param action             intent action
     * @param categories         IntentFilter categories list
     * @param componentPkgName   component package name
     * @param componentClassName component class name(activity name)
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean addPersistentPreferredActivity(String action,
                                                         String[] categories, String componentPkgName,
                                                         String componentClassName) {
        // Arguments are forwarded in the same order: action, categories, then component package
        // and class.
        return HoneywellMdmUtil.addPersistentPreferredActivity(action, categories,
                componentPkgName, componentClassName);
    }

    /**
     * @param strPkgName package name need to clear
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean clearPackagePersistentPreferredActivities(
            String strPkgName) {
        // Takes a package name, not a component, so it applies to every preferred activity of that
        // package.
        return HoneywellMdmUtil.clearPackagePersistentPreferredActivities(strPkgName);
    }

    /**
     * restart the device
     */
    public static void doRestartDevice() {
        HoneywellMdmUtil.doRestartDevice();
    }

    /**
     * perform the factory reset
     */
    public static void factoryReset(boolean ifPreloadAppStayAfterReset) {
        // The flag is forwarded unchanged and decides whether preloaded apps remain after the
        // reset.
        HoneywellMdmUtil.factoryReset(ifPreloadAppStayAfterReset);
    }

    /**
     * @param userName name of the user
     * @return user id
     */
    public static int createUser(String userName) {
        // The returned id is the value that removeUser expects.
        return HoneywellMdmUtil.createUser(userName);
    }

    /**
     * @return an array of user ids
     */
    public static int[] getUsers() {
        return HoneywellMdmUtil.getUsers();
    }

    /**
     * @return Returns <code>true</code> if <b>Multiuser</b> feature is available;
     * otherwise, <code>false</code>
     */
    public static boolean multipleUsersSupported() {
        return HoneywellMdmUtil.multipleUsersSupported();
    }

    /**
     * the user id(at {@link #getUsers()})
     *
     * @param userId the id of the user
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean removeUser(int userId) {
        // Use an id from getUsers or createUser.
        return HoneywellMdmUtil.removeUser(userId);
    }

    /**
     * @return Returns <code>true</code> if user removal is allowed; otherwise
     * <code>false</code>
     */
    public static boolean isUserRemovalAllowed() {
        return HoneywellMdmUtil.isUserRemovalAllowed();
    }

    /**
     * @param bAllowed <code>true</code> to allow user removal; otherwise
     *                 <code>false</code>
     * @return either <code>true</code> or <code>false</code>
     */
    public static boolean allowUserRemoval(boolean bAllowed) {
        // Setter for the flag read by isUserRemovalAllowed.
        return HoneywellMdmUtil.allowUserRemoval(bAllowed);
    }

    /**
     * @param bAllowed <code>true</code> to allow to user creation;otherwise
     *                 <code>false</code> to not allowed creation
     * @return either <code>true</code> or <code>false</code>
     */
    public static boolean allowUserCreation(boolean bAllowed) {
        // Setter for the flag read by isUserCreationAllowed.
        return HoneywellMdmUtil.allowUserCreation(bAllowed);
    }

    /**
     * @return <code>true</code> if user creation is allowed; otherwise
     * <code>false</code>
     */
    public static boolean isUserCreationAllowed() {
        return HoneywellMdmUtil.isUserCreationAllowed();
    }

    /**
     * @return Returns <code>true</code> if user is multiple allowed; otherwise
     * <code>false</code>
     */
    public static boolean multipleUsersAllowed() {
        return HoneywellMdmUtil.multipleUsersAllowed();
    }

    /**
     * @param bAllowed <code>true</code> to allow multiple users;otherwise
     *                 <code>false</code>
     * @return either <code>true</code> or <code>false</code>
     */
    public static boolean allowMultipleUsers(boolean bAllowed) {
        // Setter for the flag read by multipleUsersAllowed. That is separate from
        // multipleUsersSupported, which reports whether the feature is available.
        return HoneywellMdmUtil.allowMultipleUsers(bAllowed);
    }

    /**
     * @param strPkgName package name need to run
     */
    public static void runApk(String strPkgName) {
        HoneywellMdmUtil.runApk(strPkgName);
    }

    /**
     * @param strPkgName package name need to stop
     */
    public static void stopApk(String strPkgName) {
        HoneywellMdmUtil.stopApk(strPkgName);
    }

    /**
     * get all device admins<br>
     *
     * @return List<ComponentName> the list of the component name
     */
    public static List<ComponentName> getDeviceAdmins() {
        return HoneywellMdmUtil.getDeviceAdmins();
    }

    /**
     * @param cName device admin name need to check
     * @return <code>true</code>、<code>false</code> the admin is active device
     * admin or not(true|false)
     */
    public static boolean isDeviceAdminActive(ComponentName cName) {
        return HoneywellMdmUtil.isDeviceAdminActive(cName);
    }

    /**
     * @param cName device admin name need to active
     * @return <code>true</code>、<code>false</code> returns the result of
     * taking action
     */
    public static boolean addActiveDeviceAdmin(ComponentName cName) {
        // The ComponentName must name a device admin component. getDeviceAdmins lists the
        // candidates.
        return HoneywellMdmUtil.addActiveDeviceAdmin(cName);
    }


    /**
     * @param cName device admin name need to remove
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean removeActiveAdmin(ComponentName cName) {
        return HoneywellMdmUtil.removeActiveAdmin(cName);
    }

    /**
     * @param iType      the type of encryption
     * @param strPassword the password to set
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean encryptPhone(int iType, String strPassword) {
        // iType and the password are forwarded as given, with no check at this layer.
        return HoneywellMdmUtil.encryptPhone(iType, strPassword);
    }

    /**
     * @return List<Account> the list of the account
     */
    public static List<Account> getAccounts() {
        return HoneywellMdmUtil.getAccounts();
    }

    /**
     * @param account the account to remove
     * @return <code>true</code>、<code>false</code> returns the result of taking
     * action
     */
    public static boolean removeAccount(Account account) {
        // Pass an Account object taken from getAccounts.
        return HoneywellMdmUtil.removeAccount(account);
    }

    /**
     * @param strAccountType the account type need to add
     */
    public static void addAccount(String strAccountType) {
        // This takes only an account type string. Unlike removeAccount, it does not take an
        // Account object.
        HoneywellMdmUtil.addAccount(strAccountType);
    }
}
