/*
 * Stand-in for the device's MDM service (the service of the app com.honeywell.android.mdm), which
 * is part of the device and not rebuilt here. It keeps the device's state in memory and answers
 * each call from it. What a device would carry out and nothing can read back is recorded in
 * requests. getCurrentWorkMode answers 0 when no list is on, 1 for the whitelist, 2 for the
 * blacklist.
 */
package com.honeywell.android.mdm.service;

import android.accounts.Account;
import android.content.ComponentName;
import android.net.Uri;

import com.honeywell.android.mdm.util.FunctionCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each device setting in fields and answers its getters from them; the list, certificate,
 * user, admin and account getters hand back copies. Function codes from FunctionCode.AIRPLANEMODE
 * to FunctionCode.ANDROID_BEAM index two flag arrays, which start as all enabled and none
 * restricted. setMdmFunc and setMdmRestriction both go through setMdmFuncRestriction, each keeping
 * the other flag's current value, and any code outside that range gives false. Certificate calls
 * set the disabled flag on the entries in mCerts. New users get ids from 10 upward, and user 0
 * can't be removed.
 */
public class HoneywellMdmService extends IHoneywellMdmService.Stub {

    public static final int MODE_NONE = 0;
    public static final int MODE_WHITE = 1;
    public static final int MODE_BLACK = 2;

    /** Each request a device would carry out, as its name followed by its values. */
    public final List<String> requests = new ArrayList<String>();
    public final List<String> bluetoothWhitelist = new ArrayList<String>();

    private boolean mWhitelistOn;
    private boolean mBlacklistOn;
    private String[] mWhitelist = new String[0];
    private String[] mBlacklist = new String[0];
    private final boolean[] mEnabled = new boolean[FunctionCode.ANDROID_BEAM + 1];
    private final boolean[] mRestricted = new boolean[FunctionCode.ANDROID_BEAM + 1];
    private boolean mBluetoothWhitelistOn;
    private String[] mForbidUninstall = new String[0];
    private final CertInfo[] mCerts = {
            cert("1a2b3c4d.0", "Example Root CA", "Example Trust Services"),
            cert("5e6f7a8b.0", "TURKTRUST Elektronik Sertifika Hizmet Saglayicisi", "TURKTRUST"),
            cert("9c0d1e2f.0", "Sample Global Root", "Sample Networks")};
    private final Map<String, List<String>> mPreferred = new HashMap<String, List<String>>();
    private final TreeMap<Integer, String> mUsers = new TreeMap<Integer, String>();
    private int mNextUserId = 10;
    private int mNextAccount = 1;
    private boolean mUserRemovalAllowed = true;
    private boolean mUserCreationAllowed = true;
    private boolean mMultipleUsersAllowed = true;
    private final LinkedHashSet<ComponentName> mAdmins = new LinkedHashSet<ComponentName>();
    private final List<Account> mAccounts = new ArrayList<Account>();

    public HoneywellMdmService() {
        Arrays.fill(mEnabled, true);
        mUsers.put(0, "Owner");
    }

    private static CertInfo cert(String name, String primary, String secondary) {
        CertInfo info = new CertInfo();
        info.mCertName = name;
        info.mSubjectPrimary = primary;
        info.mSubjectSecondary = secondary;
        return info;
    }

    private static boolean isFunction(int iFunc) {
        return iFunc >= FunctionCode.AIRPLANEMODE && iFunc <= FunctionCode.ANDROID_BEAM;
    }

    private void record(String call, Object value) {
        requests.add(call + " " + value);
    }

    public boolean setMdmFunc(int iFunc, boolean bEnable) {
        return setMdmFuncRestriction(iFunc, bEnable, isFunction(iFunc) && mRestricted[iFunc]);
    }

    public boolean setMdmWhitelist(boolean enable, String[] pkgNames) {
        mWhitelistOn = enable;
        if (pkgNames != null) {
            mWhitelist = pkgNames.clone();
        }
        return true;
    }

    public String[] getMdmWhitelist() {
        return mWhitelist.clone();
    }

    public boolean setMdmBlacklist(boolean enable, String[] pkgNames) {
        mBlacklistOn = enable;
        if (pkgNames != null) {
            mBlacklist = pkgNames.clone();
        }
        return true;
    }

    public String[] getMdmBlacklist() {
        return mBlacklist.clone();
    }

    public int getCurrentWorkMode() {
        return mWhitelistOn ? MODE_WHITE : mBlacklistOn ? MODE_BLACK : MODE_NONE;
    }

    public boolean setMdmWhiteBlacklistFuncDisable() {
        mWhitelistOn = false;
        mBlacklistOn = false;
        return true;
    }

    public boolean setMdmRestriction(int restrictionid, boolean bEnable) {
        return setMdmFuncRestriction(restrictionid,
                isFunction(restrictionid) && mEnabled[restrictionid], bEnable);
    }

    public boolean setMdmFuncRestriction(int iFunc, boolean bEnable, boolean bEnableRestriction) {
        if (!isFunction(iFunc)) {
            return false;
        }
        mEnabled[iFunc] = bEnable;
        mRestricted[iFunc] = bEnableRestriction;
        return true;
    }

    public boolean isMdmRestriction(int restrictionid) {
        return isFunction(restrictionid) && mRestricted[restrictionid];
    }

    public boolean isMdmFuncEnable(int mdmFunc) {
        return isFunction(mdmFunc) && mEnabled[mdmFunc];
    }

    public boolean doClearAppData(String[] packageNames) {
        record("doClearAppData", Arrays.toString(packageNames));
        return true;
    }

    public int isSupportRestrictionOrFunction(int restrictionid) {
        return isFunction(restrictionid) ? 1 : 0;
    }

    public void setBluetoothWhitelistEnable(boolean bEnable) {
        mBluetoothWhitelistOn = bEnable;
    }

    public boolean getBluetoothWhitelistEnable() {
        return mBluetoothWhitelistOn;
    }

    public void addBluetoothWhitelist(String bluetoothaddr) {
        bluetoothWhitelist.add(bluetoothaddr);
    }

    public void clearBluetoothWhitelist() {
        bluetoothWhitelist.clear();
    }

    public void preInstallPkgByAutoInstall(String packageName) {
        record("preInstallPkgByAutoInstall", packageName);
    }

    public void setForbidUninstallPkgs(String[] packageNames) {
        mForbidUninstall = packageNames == null ? new String[0] : packageNames.clone();
    }

    public String[] getForbidUninstallPkgs() {
        return mForbidUninstall.clone();
    }

    public boolean forceDisableSystemcertificate(String[] certificate) {
        List<String> names = Arrays.asList(certificate == null ? new String[0] : certificate);
        boolean found = false;
        for (CertInfo info : mCerts) {
            if (names.contains(info.mCertName)) {
                info.mDisabledByMdm = true;
                found = true;
            }
        }
        return found;
    }

    public CertInfo[] getSystemCertificateInfo() {
        CertInfo[] infos = new CertInfo[mCerts.length];
        for (int i = 0; i < mCerts.length; i++) {
            infos[i] = cert(mCerts[i].mCertName, mCerts[i].mSubjectPrimary,
                    mCerts[i].mSubjectSecondary);
            infos[i].mDisabledByUser = mCerts[i].mDisabledByUser;
            infos[i].mDisabledByMdm = mCerts[i].mDisabledByMdm;
        }
        return infos;
    }

    public boolean forceDisableTurkTrustCerificate() {
        boolean found = false;
        for (CertInfo info : mCerts) {
            if (info.mSubjectPrimary.toUpperCase().contains("TURKTRUST")) {
                info.mDisabledByMdm = true;
                found = true;
            }
        }
        return found;
    }

    public void installPkg(Uri uri) {
        record("installPkg", uri);
    }

    public void deletePkg(String pkgName) {
        record("deletePkg", pkgName);
    }

    public boolean addPersistentPreferredActivity(String action, String[] categories,
            String packageName, String className) {
        List<String> activities = mPreferred.get(packageName);
        if (activities == null) {
            activities = new ArrayList<String>();
            mPreferred.put(packageName, activities);
        }
        activities.add(action + " " + Arrays.toString(categories) + " " + className);
        return true;
    }

    public boolean clearPackagePersistentPreferredActivities(String packageName) {
        return mPreferred.remove(packageName) != null;
    }

    public void doRestartDevice() {
        requests.add("doRestartDevice");
    }

    public void factoryReset(boolean wipeIpsm) {
        record("factoryReset", wipeIpsm);
    }

    public int createUser(String userName) {
        mUsers.put(mNextUserId, userName);
        return mNextUserId++;
    }

    public int[] getUsers() {
        int[] ids = new int[mUsers.size()];
        int i = 0;
        for (int id : mUsers.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    public boolean multipleUsersSupported() {
        return true;
    }

    public boolean removeUser(int userId) {
        return userId != 0 && mUsers.remove(userId) != null;
    }

    public boolean isUserRemovalAllowed() {
        return mUserRemovalAllowed;
    }

    public boolean allowUserRemoval(boolean allow) {
        mUserRemovalAllowed = allow;
        return true;
    }

    public boolean isUserCreationAllowed() {
        return mUserCreationAllowed;
    }

    public boolean allowUserCreation(boolean allow) {
        mUserCreationAllowed = allow;
        return true;
    }

    public boolean multipleUsersAllowed() {
        return mMultipleUsersAllowed;
    }

    public boolean allowMultipleUsers(boolean allow) {
        mMultipleUsersAllowed = allow;
        return true;
    }

    public void runApk(String pkgName) {
        record("runApk", pkgName);
    }

    public void stopApk(String pkgName) {
        record("stopApk", pkgName);
    }

    public List<ComponentName> getDeviceAdmins() {
        return new ArrayList<ComponentName>(mAdmins);
    }

    public boolean isDeviceAdminActive(ComponentName admin) {
        return mAdmins.contains(admin);
    }

    public boolean addActiveDeviceAdmin(ComponentName admin) {
        mAdmins.add(admin);
        return true;
    }

    public boolean removeActiveAdmin(ComponentName admin) {
        return mAdmins.remove(admin);
    }

    public boolean encryptPhone(int type, String password) {
        record("encryptPhone", type);
        return true;
    }

    public List<Account> getAccounts() {
        return new ArrayList<Account>(mAccounts);
    }

    public boolean removeAccount(Account account) {
        return mAccounts.remove(account);
    }

    public void addAccount(String Accounttype) {
        mAccounts.add(new Account("account" + mNextAccount++, Accounttype));
    }

    public void addDomainToBlackList(String Domain) {
        record("addDomainToBlackList", Domain);
    }

    public void removeDomainFromBlackList(String Domain) {
        record("removeDomainFromBlackList", Domain);
    }

    public void addIPAddressToBlackList(String IPAdress) {
        record("addIPAddressToBlackList", IPAdress);
    }

    public void removeIPAddressFromBlackList(String IPAdress) {
        record("removeIPAddressFromBlackList", IPAdress);
    }
}
