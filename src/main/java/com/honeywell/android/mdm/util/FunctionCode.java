package com.honeywell.android.mdm.util;

/**
 * Codes for the iFunc parameters, such as setMdmFunc and isSupportRestrictionOrFunction. Callers
 * pass the raw int, so changing or reusing a value silently retargets every caller using it.
 * Values run contiguously from 1 to 87, none is 0, and a new code would take 88.
 */
public interface FunctionCode {
    int AIRPLANEMODE = 1;
    int AUTOMATICSYNCONROAMING = 2;
    int BACKGROUNDDATA = 3;
    int BLUETOOTH = 4;
    int CAMERA = 5;
    int CELLULARDATA = 6;
    int CLIPBOARD = 7;
    int CONFIGUREAPN = 8;
    int DEFINEVERIFYOUTOFCONTACTPOLICY = 9;
    int EMAILACCOUNT = 10;
    int FACTORYRESET = 11;
    int GOOGLEBACKUP = 12;
    int GPSAVAILABILITY = 13;
    int GPSLOCATIONPROVIDER = 14;
    int GPSMOCKLOCATIONS = 15;
    int INCOMINGMMS = 16;
    int INCOMINGSMS = 17;
    int INSTALLATIONFROMUNKNOWNSOURCES = 18;
    int INTERNALSTORAGEENCRYPTION = 19;
    int IR = 20;
    int NONMARKETAPPINSTALL = 21;
    int MICROPHONE = 22;
    int MOCKLOCATION = 23;
    int NATIVEANDROIDBROWSER = 24;
    int NFC = 25;
    int OSUPGRADES = 26;
    int OUTGOINGMMS = 27;
    int OUTGOINGSMS = 28;
    int PORTABLEHOTSPOT = 29;
    int PORTABLEHOTSPOTCHANGES = 30;
    int PROMPTFORCREDENTIALS = 31;
    int REMOVALOFMDMAGENT = 32;
    int ROAMINGDATA = 33;
    int SCREENCAPTURE = 34;
    int SDCARDACCESS = 35;
    int SDCARDENCRYPTION = 36;
    int SDCARDONTHEGO = 37;
    int TETHERING = 38;
    int TETHERINGBLUETOOTH = 39;
    int TETHERINGWIFI = 40;
    int TETHERINGUSB = 41;
    int TEXTMESSAGING = 42;
    int USBDEBUGGING = 43;
    int USBMASSSTORAGEMTP = 44;
    int USBMASSSTORAGEPTP = 45;
    int USBMEDIAPLAYER = 46;
    int VOICEDIALER = 47;
    int WIFI = 48;
    int NETWORKLOCATIONPROVIDER = 49;
    int SAFEMODE = 50;
    int AIRPLANEMODE_IN_POWER_MENU = 51;
    int REMOVE_QUICK_SETTINGS = 52;
    int DATETIME = 53;
    int LOCATION = 54;
    int REDUCED_RECOVERY_FEATURES = 55;
    int FACTORYRESET_REMOVE_ERASE_IPSM = 56;
    int DEVELOPER_OPTIONS = 57;
    int QS_WIFI = 58;
    int QS_BT = 59;
    int QS_INVERSION = 60;
    int QS_DND = 61;
    int QS_CELL = 62;
    int QS_AIRPLANEMODE = 63;
    int QS_ROTATION = 64;
    int QS_FLASHLIGHT = 65;
    int QS_LOCATION = 66;
    int QS_CAST = 67;
    int QS_HOTSPOT = 68;
    int QS_BRIGHTNESS = 69;
    int DEVICEADMIN = 70;
    int QS_MULTIUSER = 71;
    int QS_SETTINGS = 72;
    int QS_BATTERY = 73;
    int BT_FTPPROFILE = 74;
    int QS_BACKGROUNDDATA = 75;
    int USBMASSSTORAGECHARGING = 76;
    int STATUSBAR_EXPAND = 77;
    int GUEST_USER = 78;
    int RESTRICT_SYSTEM_NOTIFICATIONS = 79;
    int RESTRICT_APP_NOTIFICATIONS = 80;
    int GOOGLE_AUTO_SYNC = 81;
    int WIFI_AUTO_CONNECT = 82;
	/**
	 * These entries are indented with tabs but continue the same numbering without gaps.
	 */
	int GMS_ACTIVATION_LOCK = 83;
	int DATA_ENCRYPTION = 84;
	int POWER_OFF = 85;
	int RESTART = 86;
	int ANDROID_BEAM = 87;
}
