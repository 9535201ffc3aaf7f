/*
 * Tests the static manager facade against an in-memory service under Robolectric. Setup registers
 * that service as the binder for the manager's bind intent. connect() starts a binding and idles
 * the main looper so the connection callback runs before assertions. Each test then calls manager
 * methods and checks either their answers or what the service exposes, such as its requests log,
 * its Bluetooth list and its returned objects. Every token is kept and unbound after the test,
 * because the manager's connection state is static and would otherwise carry into the next test.
 */
package com.honeywell.android.honeywell_mdm.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.honeywell.android.mdm.service.CertInfo;
import com.honeywell.android.mdm.service.HoneywellMdmService;
import com.honeywell.android.mdm.util.FunctionCode;
import com.honeywell.android.mdm.util.HoneywellMdmUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HoneywellMdmManagerTest {

    /**
     * The shadow hands back mService only for a bind intent equal to this action plus package, so
     * both must match what the manager binds with.
     */
    private static final String ACTION = "android.honeywell.mdm.HoneywellMdmService";
    private static final String PACKAGE = "com.honeywell.android.mdm";

    /**
     * Holds every token connect() returns, including null ones from refused binds, so unbind()
     * must also cope with null (unbindsEachTokenOnce checks that directly).
     */
    private final List<HoneywellMdmUtil.ServiceToken> mTokens =
            new ArrayList<HoneywellMdmUtil.ServiceToken>();
    /**
     * Filled only by mCallback, in call order, so tests can compare whole event sequences.
     */
    private final List<String> mEvents = new ArrayList<String>();
    private Application mApp;
    /**
     * A new instance per test, so lists, modes and users set in one test never show up in another.
     */
    private HoneywellMdmService mService;

    /** Records the caller's events, and whether the library answers inside each. */
    private final ServiceConnection mCallback = new ServiceConnection() {
        // Querying inside the callback shows whether the manager already holds the binder when it
        // forwards the event; "connected 1" means it does, "connected 0" would mean the caller is
        // told before the service is usable.
        public void onServiceConnected(ComponentName name, IBinder service) {
            mEvents.add("connected " + HoneywellMdmManager.isSupportRestrictionOrFunction(
                    FunctionCode.CAMERA));
        }

        public void onServiceDisconnected(ComponentName name) {
            mEvents.add("disconnected");
        }
    };

    @Before
    public void registerService() {
        mApp = RuntimeEnvironment.getApplication();
        mService = new HoneywellMdmService();
        // Any bindService with an intent equal to this one gets mService as its IBinder, and this
        // ComponentName as the name passed to onServiceConnected.
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(PACKAGE),
                new ComponentName(PACKAGE, HoneywellMdmService.class.getName()), mService);
        // As on a device, an explicit unbind does not call onServiceDisconnected.
        shadowOf(mApp).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    @After
    public void unbind() {
        // Releases bindings left open by a test; a token already released in the test is passed
        // again here, so repeated release must be harmless.
        for (HoneywellMdmUtil.ServiceToken token : mTokens) {
            HoneywellMdmManager.destoryService(token);
        }
    }

    /**
     * A null callback selects the one-argument initService overload. Robolectric posts
     * onServiceConnected to the main looper, so without the idle() the manager would hold no
     * binder yet and connected() would be false.
     */
    private HoneywellMdmUtil.ServiceToken connect(ServiceConnection callback) {
        HoneywellMdmUtil.ServiceToken token = callback == null
                ? HoneywellMdmManager.initService(mApp)
                : HoneywellMdmManager.initService(mApp, callback);
        mTokens.add(token);
        shadowOf(Looper.getMainLooper()).idle();
        return token;
    }

    /**
     * CAMERA is inside the service's function range, so the answer is 1 only while the manager has
     * a binder; unconnected, the manager answers 0.
     */
    private static boolean connected() {
        return HoneywellMdmManager.isSupportRestrictionOrFunction(FunctionCode.CAMERA) == 1;
    }

    @Test
    public void connectsAndLeaves() {
        HoneywellMdmUtil.ServiceToken token = connect(null);
        assertNotNull(token);
        assertTrue(connected());
        // After release the manager must drop its binder at once, since no onServiceDisconnected
        // arrives to do it.
        HoneywellMdmManager.destoryService(token);
        assertFalse(connected());

        // Reconnecting after a release must work, and this time through the caller's callback.
        token = connect(mCallback);
        // Exactly one event: the earlier release produced no "disconnected", because explicit
        // unbinds don't call it here.
        assertEquals(Collections.singletonList("connected 1"), mEvents);
        HoneywellMdmManager.destoryService(token);
        assertFalse(connected());
    }

    @Test
    public void keepsTheWhitelist() {
        connect(null);
        String[] pkgs = {"com.example.a", "com.example.b"};
        assertTrue(HoneywellMdmManager.setMdmWhitelist(true, pkgs));
        assertArrayEquals(pkgs, HoneywellMdmManager.getMdmWhitelist());
        assertEquals(HoneywellMdmService.MODE_WHITE, HoneywellMdmManager.getCurrentWorkMode());
        // The overload without packages turns the list off but keeps the stored names; the service
        // replaces its array only when a non-null one arrives.
        assertTrue(HoneywellMdmManager.setMdmWhitelist(false));
        assertEquals(HoneywellMdmService.MODE_NONE, HoneywellMdmManager.getCurrentWorkMode());
        assertArrayEquals(pkgs, HoneywellMdmManager.getMdmWhitelist());
        // The overload taking a Context replaces the stored list, here from two names down to one.
        assertTrue(HoneywellMdmManager.setMdmWhitelist(true, new String[] {"com.example.c"}, mApp));
        assertArrayEquals(new String[] {"com.example.c"}, HoneywellMdmManager.getMdmWhitelist());
    }

    @Test
    public void keepsTheBlacklist() {
        connect(null);
        String[] pkgs = {"com.example.a", "com.example.b"};
        assertTrue(HoneywellMdmManager.setMdmBlacklist(true, pkgs));
        assertArrayEquals(pkgs, HoneywellMdmManager.getMdmBlacklist());
        assertEquals(HoneywellMdmService.MODE_BLACK, HoneywellMdmManager.getCurrentWorkMode());
        assertTrue(HoneywellMdmManager.setMdmBlacklist(false));
        assertEquals(HoneywellMdmService.MODE_NONE, HoneywellMdmManager.getCurrentWorkMode());
        assertArrayEquals(pkgs, HoneywellMdmManager.getMdmBlacklist());
        assertTrue(HoneywellMdmManager.setMdmBlacklist(true, new String[] {"com.example.c"}, mApp));
        assertArrayEquals(new String[] {"com.example.c"}, HoneywellMdmManager.getMdmBlacklist());
    }

    @Test
    public void turnsBothListsOff() {
        connect(null);
        HoneywellMdmManager.setMdmBlacklist(true, new String[] {"com.example.a"});
        assertEquals(HoneywellMdmService.MODE_BLACK, HoneywellMdmManager.getCurrentWorkMode());
        // Clears whichever list is on; with the blacklist on, mode goes from 2 to 0.
        assertTrue(HoneywellMdmManager.setMdmWhiteBlacklistFuncDisable());
        assertEquals(HoneywellMdmService.MODE_NONE, HoneywellMdmManager.getCurrentWorkMode());
    }

    @Test
    public void setsFunctionsAndRestrictions() {
        connect(null);
        assertEquals(1, HoneywellMdmManager.isSupportRestrictionOrFunction(FunctionCode.WIFI));
        // 88 is outside the function range, so support is 0 and setting it is refused with false.
        assertEquals(0, HoneywellMdmManager.isSupportRestrictionOrFunction(88));
        assertFalse(HoneywellMdmManager.setMdmFunc(88, true));
        // Disabling WIFI leaves its restriction flag as it was; only the enabled flag changes.
        assertTrue(HoneywellMdmManager.setMdmFunc(FunctionCode.WIFI, false));
        assertFalse(HoneywellMdmManager.isMdmFuncEnable(FunctionCode.WIFI));
        assertTrue(HoneywellMdmManager.setMdmRestriction(FunctionCode.NFC, true));
        assertTrue(HoneywellMdmManager.isMdmRestriction(FunctionCode.NFC));

        assertTrue(HoneywellMdmManager.setMdmFuncRestriction(FunctionCode.CAMERA, true, false));
        assertTrue(HoneywellMdmManager.isMdmRestriction(FunctionCode.CAMERA));
        assertFalse(HoneywellMdmManager.isMdmFuncEnable(FunctionCode.CAMERA));
        assertTrue(HoneywellMdmManager.setMdmFuncRestriction(FunctionCode.CAMERA, false, true));
        assertFalse(HoneywellMdmManager.isMdmRestriction(FunctionCode.CAMERA));
        assertTrue(HoneywellMdmManager.isMdmFuncEnable(FunctionCode.CAMERA));
    }

    @Test
    public void clearsAppData() {
        connect(null);
        assertTrue(HoneywellMdmManager.doClearAppData(new String[] {"com.example.a", "com.example.b"}));
        // The service records the array in its Arrays.toString form, so the expected text uses
        // brackets and comma-space separators.
        assertEquals(Arrays.asList("doClearAppData [com.example.a, com.example.b]"), mService.requests);
    }

    @Test
    public void keepsTheBluetoothWhitelist() {
        connect(null);
        HoneywellMdmManager.setBluetoothWhitelistEnable(true);
        assertTrue(HoneywellMdmManager.getBluetoothWhitelistEnable());
        HoneywellMdmManager.addBluetoothWhitelist("00:11:22:33:44:55");
        HoneywellMdmManager.addBluetoothWhitelist("66:77:88:99:AA:BB");
        assertEquals(Arrays.asList("00:11:22:33:44:55", "66:77:88:99:AA:BB"),
                mService.bluetoothWhitelist);
        // Clearing the addresses leaves the enable flag untouched, as the next assertion shows.
        HoneywellMdmManager.clearBluetoothWhitelist();
        assertTrue(mService.bluetoothWhitelist.isEmpty());
        assertTrue(HoneywellMdmManager.getBluetoothWhitelistEnable());
        HoneywellMdmManager.setBluetoothWhitelistEnable(false);
        assertFalse(HoneywellMdmManager.getBluetoothWhitelistEnable());
    }

    @Test
    public void installsAndRemovesApps() {
        connect(null);
        HoneywellMdmManager.installPkg(Uri.parse("file:///sdcard/app.apk"));
        HoneywellMdmManager.preInstallPkgByAutoInstall("com.example.a");
        HoneywellMdmManager.deletePkg("com.example.b");
        // These calls return nothing readable, so the test checks the recorded requests, including
        // their order.
        assertEquals(Arrays.asList("installPkg file:///sdcard/app.apk",
                "preInstallPkgByAutoInstall com.example.a", "deletePkg com.example.b"),
                mService.requests);
    }

    @Test
    public void keepsForbiddenUninstalls() {
        connect(null);
        String[] pkgs = {"com.example.a", "com.example.b"};
        HoneywellMdmManager.setForbidUninstallPkgs(pkgs);
        assertArrayEquals(pkgs, HoneywellMdmManager.getForbidUninstallPkgs());
    }

    @Test
    public void disablesSystemCertificates() {
        connect(null);
        // The service holds three certificates. Each call returns fresh copies, so this array
        // never shows later disabling and must be fetched again below.
        CertInfo[] certs = HoneywellMdmManager.getSystemCertificateInfo();
        assertEquals(3, certs.length);
        assertFalse(certs[0].mDisabledByMdm || certs[1].mDisabledByMdm || certs[2].mDisabledByMdm);
        // No certificate has this name, so nothing changes and the answer is false.
        assertFalse(HoneywellMdmManager.forceDisableSystemcertificate(new String[] {"none.0"}));
        assertTrue(HoneywellMdmManager.forceDisableSystemcertificate(
                new String[] {certs[2].mCertName}));
        // Matches on the upper-cased primary subject; only the second certificate's contains
        // TURKTRUST, so after both calls the first stays enabled and the other two are disabled.
        assertTrue(HoneywellMdmManager.forceDisableTurkTrustCerificate());
        certs = HoneywellMdmManager.getSystemCertificateInfo();
        assertFalse(certs[0].mDisabledByMdm);
        assertTrue(certs[1].mSubjectPrimary.startsWith("TURKTRUST") && certs[1].mDisabledByMdm);
        assertTrue(certs[2].mDisabledByMdm);
    }

    @Test
    public void keepsPreferredActivities() {
        connect(null);
        assertTrue(HoneywellMdmManager.addPersistentPreferredActivity(Intent.ACTION_MAIN,
                new String[] {Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT}, "com.example.a",
                "com.example.a.Home"));
        // Nothing was added for b, so there is nothing to clear. The second clear of a also gives
        // false because the first removed its whole entry.
        assertFalse(HoneywellMdmManager.clearPackagePersistentPreferredActivities("com.example.b"));
        assertTrue(HoneywellMdmManager.clearPackagePersistentPreferredActivities("com.example.a"));
        assertFalse(HoneywellMdmManager.clearPackagePersistentPreferredActivities("com.example.a"));
    }

    @Test
    public void restartsAndResets() {
        connect(null);
        HoneywellMdmManager.doRestartDevice();
        HoneywellMdmManager.factoryReset(true);
        assertEquals(Arrays.asList("doRestartDevice", "factoryReset true"), mService.requests);
    }

    @Test
    public void managesUsers() {
        connect(null);
        // The service numbers new users from 10, so first is 10 and second 11. Its ids come back
        // sorted, with owner 0 first, giving {0, 10, 11}.
        assertTrue(HoneywellMdmManager.multipleUsersSupported());
        int first = HoneywellMdmManager.createUser("first");
        int second = HoneywellMdmManager.createUser("second");
        assertArrayEquals(new int[] {0, first, second}, HoneywellMdmManager.getUsers());
        assertTrue(HoneywellMdmManager.removeUser(first));
        // A second removal finds no entry and answers false; removing user 0 would always be
        // refused.
        assertFalse(HoneywellMdmManager.removeUser(first));
        assertArrayEquals(new int[] {0, second}, HoneywellMdmManager.getUsers());
    }

    @Test
    public void keepsUserPolicies() {
        connect(null);
        // All three user policies start allowed, and each setter answers true when it reaches the
        // service.
        assertTrue(HoneywellMdmManager.isUserRemovalAllowed());
        assertTrue(HoneywellMdmManager.allowUserRemoval(false));
        assertFalse(HoneywellMdmManager.isUserRemovalAllowed());
        assertTrue(HoneywellMdmManager.isUserCreationAllowed());
        assertTrue(HoneywellMdmManager.allowUserCreation(false));
        assertFalse(HoneywellMdmManager.isUserCreationAllowed());
        assertTrue(HoneywellMdmManager.multipleUsersAllowed());
        assertTrue(HoneywellMdmManager.allowMultipleUsers(false));
        assertFalse(HoneywellMdmManager.multipleUsersAllowed());
    }

    @Test
    public void runsAndStopsApps() {
        connect(null);
        HoneywellMdmManager.runApk("com.example.a");
        HoneywellMdmManager.stopApk("com.example.a");
        assertEquals(Arrays.asList("runApk com.example.a", "stopApk com.example.a"),
                mService.requests);
    }

    @Test
    public void managesDeviceAdmins() {
        connect(null);
        ComponentName admin = new ComponentName("com.example.a", "com.example.a.Admin");
        // Admins are kept in insertion order without duplicates; the list starts empty for a fresh
        // service.
        assertTrue(HoneywellMdmManager.getDeviceAdmins().isEmpty());
        assertFalse(HoneywellMdmManager.isDeviceAdminActive(admin));
        assertTrue(HoneywellMdmManager.addActiveDeviceAdmin(admin));
        assertTrue(HoneywellMdmManager.isDeviceAdminActive(admin));
        assertEquals(Collections.singletonList(admin), HoneywellMdmManager.getDeviceAdmins());
        assertTrue(HoneywellMdmManager.removeActiveAdmin(admin));
        assertFalse(HoneywellMdmManager.isDeviceAdminActive(admin));
        // The admin is already gone, so removal reports false.
        assertFalse(HoneywellMdmManager.removeActiveAdmin(admin));
    }

    @Test
    public void encryptsStorage() {
        connect(null);
        assertTrue(HoneywellMdmManager.encryptPhone(1, "secret"));
        // Only the encryption type is recorded; the password never appears in requests.
        assertEquals(Arrays.asList("encryptPhone 1"), mService.requests);
    }

    @Test
    public void managesAccounts() {
        connect(null);
        // The same type twice still makes two accounts, because the service names them account1
        // and account2. Removal then matches the first exactly, and a second removal of it finds
        // nothing.
        HoneywellMdmManager.addAccount("com.example");
        HoneywellMdmManager.addAccount("com.example");
        List<Account> accounts = HoneywellMdmManager.getAccounts();
        assertEquals(2, accounts.size());
        assertEquals("com.example", accounts.get(0).type);
        assertTrue(HoneywellMdmManager.removeAccount(accounts.get(0)));
        assertFalse(HoneywellMdmManager.removeAccount(accounts.get(0)));
        // Only the second account, with its generated name, remains.
        assertEquals(accounts.subList(1, 2), HoneywellMdmManager.getAccounts());
    }

    @Test
    public void sendsDomainAndIpBlackLists() {
        connect(null);
        // These go through the util class instead of the manager, yet the test expects them to
        // reach the service bound by connect() and to be recorded in call order.
        HoneywellMdmUtil.addDomainToBlackList("example.com");
        HoneywellMdmUtil.removeDomainFromBlackList("example.com");
        HoneywellMdmUtil.addIPAddressToBlackList("127.0.0.2");
        HoneywellMdmUtil.removeIPAddressFromBlackList("127.0.0.2");
        assertEquals(Arrays.asList("addDomainToBlackList example.com",
                "removeDomainFromBlackList example.com", "addIPAddressToBlackList 127.0.0.2",
                "removeIPAddressFromBlackList 127.0.0.2"), mService.requests);
    }

    @Test
    public void answersDefaultsWithoutConnection() {
        // No connect() here, so every call must come back with the manager's fallback answer:
        // false, null, 0 or -1.
        assertFalse(HoneywellMdmManager.setMdmWhitelist(true, new String[] {"com.example.a"}));
        assertFalse(HoneywellMdmManager.isMdmFuncEnable(FunctionCode.CAMERA));
        assertFalse(HoneywellMdmManager.addActiveDeviceAdmin(new ComponentName("a", "a.B")));
        assertNull(HoneywellMdmManager.getMdmWhitelist());
        assertNull(HoneywellMdmManager.getSystemCertificateInfo());
        assertNull(HoneywellMdmManager.getUsers());
        assertNull(HoneywellMdmManager.getAccounts());
        assertEquals(0, HoneywellMdmManager.getCurrentWorkMode());
        assertEquals(0, HoneywellMdmManager.isSupportRestrictionOrFunction(FunctionCode.CAMERA));
        assertEquals(-1, HoneywellMdmManager.createUser("first"));
        assertFalse(HoneywellMdmManager.allowUserRemoval(false));
        // Unconnected, the allow-queries answer true even right after a refused setter, so a
        // caller can't tell a default from a real answer.
        assertTrue(HoneywellMdmManager.isUserRemovalAllowed());
        assertFalse(HoneywellMdmManager.allowUserCreation(false));
        assertTrue(HoneywellMdmManager.isUserCreationAllowed());
        assertFalse(HoneywellMdmManager.allowMultipleUsers(false));
        assertTrue(HoneywellMdmManager.multipleUsersAllowed());
        HoneywellMdmManager.doRestartDevice();
        // An empty log proves the restart request never reached the service without a binding.
        assertTrue(mService.requests.isEmpty());
    }

    @Test
    public void tellsTheCallerOfConnectAndLostService() {
        connect(mCallback);
        assertEquals(Collections.singletonList("connected 1"), mEvents);
        // The service process dies: the system calls each bound connection.
        for (ServiceConnection connection : shadowOf(mApp).getBoundServiceConnections()) {
            // Calling onServiceDisconnected on every bound connection mimics the service process
            // dying. The manager must pass the event to the caller and drop its binder, which the
            // final check on connected() confirms.
            connection.onServiceDisconnected(new ComponentName(PACKAGE, "Lost"));
        }
        assertEquals(Arrays.asList("connected 1", "disconnected"), mEvents);
        assertFalse(connected());
    }

    @Test
    public void unbindsEachTokenOnce() {
        // Null tokens, as from a refused bind, must be ignored by both release paths without
        // throwing.
        HoneywellMdmManager.destoryService(null);
        HoneywellMdmUtil.unbindFromService(null);
        HoneywellMdmUtil.ServiceToken first = connect(null);
        HoneywellMdmUtil.ServiceToken second = connect(null);
        // With two tokens bound, releasing one must keep the manager connected, since the other
        // still holds the service.
        HoneywellMdmManager.destoryService(first);
        assertTrue(connected());
        HoneywellMdmManager.destoryService(first);
        assertTrue(connected());
        // Releasing first twice still unbinds only one connection; the repeat must not unbind
        // again.
        assertEquals(1, shadowOf(mApp).getUnboundServiceConnections().size());
        HoneywellMdmManager.destoryService(second);
        // Releasing the last token drops the connection.
        assertFalse(connected());
    }

    @Test
    public void refusedBindGivesNoToken() {
        // Makes bindService refuse this action, so initService returns no token and the manager
        // stays unconnected.
        shadowOf(mApp).declareActionUnbindable(ACTION);
        assertNull(connect(null));
        assertFalse(connected());
    }

    @Test
    public void certInfoKeepsItsParcelOrder() {
        CertInfo info = new CertInfo();
        info.mCertName = "name";
        info.mSubjectPrimary = "primary";
        info.mSubjectSecondary = "secondary";
        info.mDisabledByUser = true;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset before reading back.
        parcel.setDataPosition(0);
        assertEquals("name", parcel.readString());
        assertEquals("primary", parcel.readString());
        assertEquals("secondary", parcel.readString());
        // The two flags travel as one boolean array: disabled by user, then disabled by MDM.
        assertArrayEquals(new boolean[] {true, false}, parcel.createBooleanArray());
        // Rewound again so CREATOR reads the same bytes from the start, proving its read order
        // matches the write order.
        parcel.setDataPosition(0);
        CertInfo copy = CertInfo.CREATOR.createFromParcel(parcel);
        assertEquals("secondary", copy.mSubjectSecondary);
        assertTrue(copy.mDisabledByUser);
        assertFalse(copy.mDisabledByMdm);
        parcel.recycle();
    }
}
