/*
 * Binds to a device-management service in another package and exposes its AIDL calls as static
 * methods. bindToService starts and binds the service, stores each binding in a map keyed by a
 * fresh ContextWrapper, and returns a token that unbindFromService later uses to find and drop
 * that binding. The shared static proxy sService is set only when the system delivers
 * onServiceConnected to a ServiceBinder, so callers must bind first and wait for the connection
 * before the wrappers can reach the service. Each wrapper checks sService and forwards its
 * arguments. On a null proxy or a RemoteException, it logs through debug and returns a fixed
 * default instead of throwing.
 */
package com.honeywell.android.mdm.util;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.honeywell.android.mdm.service.CertInfo;
import com.honeywell.android.mdm.service.IHoneywellMdmService;

import java.util.HashMap;
import java.util.List;

public class HoneywellMdmUtil {

    private static final String TAG = "HoneywellMdmUtils";
    /**
     * Gates every message from debug. When it is false, a failed call leaves no trace, because no
     * wrapper throws or reports why it returned its default.
     */
    private static boolean DEBUG = true;

    /**
     * The one proxy shared by all bindings and all wrappers. ServiceBinder callbacks and
     * unbindFromService write it, and a null value makes every wrapper fall back to its default.
     */
    public static IHoneywellMdmService sService = null;
    /**
     * Maps each wrapper context handed out in a token to the connection bound with it. When the
     * map is empty, no binding remains and the proxy can be dropped.
     */
    private static HashMap<Context, ServiceBinder> sConnectionMap = new HashMap<Context, ServiceBinder>();

    /**
     * Handle returned by bindToService. It holds the exact ContextWrapper used as the map key, so
     * unbindFromService can find the matching connection by that same object.
     */
    public static class ServiceToken {

        ContextWrapper mWrappedContext;

        /**
         * Package-private, so outside code gets tokens only from bindToService.
         */
        ServiceToken(ContextWrapper context) {
            mWrappedContext = context;
        }
    }

    /**
     * @param context
     *            The {@link Context} to use to bind the service
     * @return A token than can be use to unbind the service, null if we failed
     *         to start it.
     */
    public static ServiceToken bindToService(Context context) {
        return bindToService(context, null);
    }

    /**
     * @param context
     *            The {@link Context} to use to bind the service
     * @param callback
     *            A callback to implement if that services needs to be notified
     *            when connected/disconnected, may be null
     * @return A token than can be use to unbind the service, null if we failed
     *         to start it.
     */
    public static ServiceToken bindToService(Context context, ServiceConnection callback) {
        // A new wrapper per call gives each binding its own key. Binding twice from one Context
        // therefore yields two entries and two tokens, and each must be unbound separately.
        ContextWrapper cw = new ContextWrapper(context);
        Intent intent = new Intent();
        // The action and the target package together pick the service. Setting the package makes
        // the intent explicit, which newer Android releases require before they allow a bind.
        intent.setAction("android.honeywell.mdm.HoneywellMdmService");
        intent.setPackage("com.honeywell.android.mdm");
        ServiceBinder sb = new ServiceBinder(callback);
        // The service is started first because the bind below passes flags 0, without
        // BIND_AUTO_CREATE, and such a bind does not create a service that is not already running.
        cw.startService(intent);
        // A true result only means the bind was accepted. The proxy arrives later through
        // ServiceBinder.onServiceConnected, so sService can still be null when the token is
        // returned.
        if (cw.bindService(intent, sb, 0)) {
            sConnectionMap.put(cw, sb);
            return new ServiceToken(cw);
        } else {
            debug("client Failed to bind to service");
            // On failure nothing is stored, although the startService call above has already been
            // made.
            return null;
        }
    }

    /**
     * Close the connection to the currently connected service.
     *
     * @param token
     *            the ServiceToken to unbind from.
     */
    public static void unbindFromService(ServiceToken token) {
        // Lets callers pass along the null that bindToService returns on failure.
        if (token == null) {
            debug("Trying to unbind with null token");
            return;
        }
        ContextWrapper cw = token.mWrappedContext;
        // The entry is removed before unbinding, so a second unbind with the same token finds
        // nothing and returns early instead of unbinding twice.
        ServiceBinder sb = sConnectionMap.remove(cw);
        if (sb == null) {
            debug("Trying to unbind for unknown Context");
            return;
        }
        // unbindService does not deliver onServiceDisconnected, so the callback never clears the
        // shared proxy here; it has to be handled below.
        cw.unbindService(sb);
        // The proxy is shared, so it is kept while any other binding remains and only the last
        // unbind drops it. Example: with two tokens bound, unbinding the first keeps sService, and
        // unbinding the second sets it to null.
        if (sConnectionMap.isEmpty()) {
            sService = null;
        }
    }

    /**
     * Connection object handed to bindService. It keeps the shared proxy in step with the system's
     * connect and disconnect callbacks and forwards both to the caller's optional callback.
     */
    private static class ServiceBinder implements ServiceConnection {
        ServiceConnection mCallback;

        ServiceBinder(ServiceConnection callback) {
            mCallback = callback;
        }

        public void onServiceConnected(ComponentName className, IBinder service) {
          
            // asInterface turns the raw binder into the interface, giving either the local object
            // or a cross-process proxy. Each new connection overwrites the one shared field.
            sService = IHoneywellMdmService.Stub.asInterface(service);
            
            // The callback runs after sService is set, so code inside it can already call the
            // wrappers.
            if (mCallback != null) {
                mCallback.onServiceConnected(className, service);
            }
            debug("bind mdm service success");
        }

        /**
         * The system calls this when the service process goes away unexpectedly, not on
         * unbindService.
         */
        public void onServiceDisconnected(ComponentName className) {
            if (mCallback != null) {
                mCallback.onServiceDisconnected(className);
            }
            // Cleared after the callback, so the callback still sees the old proxy. Because every
            // token shares sService, clearing it here affects all of them, while their map entries
            // stay in place.
            sService = null;
            debug("unbind mdm service success");
        }
    }

    /**
     * The wrappers below share one shape. Each checks sService, forwards its arguments unchanged,
     * and turns a null proxy or a RemoteException into a log line and a default result. Here the
     * default is false, which a caller cannot tell apart from the service itself answering false.
     */
    public static boolean setMdmFunc(int iFunc, boolean bEnable, Context context) {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmFunc(iFunc, bEnable);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmFunc:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmFunc failed!!!");
        }
        return ret;
    }

    public static boolean setMdmWhitelist(boolean enable, String[] pkgNames, Context context) {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmWhitelist(enable, pkgNames);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmWhitelist:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmWhitelist failed!!!");
        }
        return ret;
    }

    /**
     * Returns null both when the call cannot be made and when the service itself returns null.
     */
    public static String[] getMdmWhitelist() {

        String[] lists = null;

        if (sService != null) {
            try {
                lists = sService.getMdmWhitelist();
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when getMdmWhitelist:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause getMdmWhitelist failed!!!");
        }
        return lists;
    }

    public static boolean setMdmBlacklist(boolean enable, String[] pkgNames, Context context) {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmBlacklist(enable, pkgNames);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmBlacklist:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmBlacklist failed!!!");
        }
        return ret;
    }

    public static String[] getMdmBlacklist() {

        String[] lists = null;

        if (sService != null) {
            try {
                lists = sService.getMdmBlacklist();
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when getMdmBlacklist:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause getMdmBlacklist failed!!!");
        }
        return lists;
    }

    /**
     * Falls back to 0 on failure, so a caller that gets 0 cannot tell a failed call from a service
     * that reports mode 0.
     */
    public static int getCurrentWorkMode() {

        int ret = 0;

        if (sService != null) {
            try {
                ret = sService.getCurrentWorkMode();
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when getCurrentWorkMode:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause getCurrentWorkMode failed!!!");
        }
        return ret;
    }

    public static boolean setMdmWhiteBlacklistFuncDisable() {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmWhiteBlacklistFuncDisable();
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmWhiteBlacklistFuncDisable:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmWhiteBlacklistFuncDisable failed!!!");
        }
        return ret;
    }

    public static boolean setMdmRestriction(int restrictionid, boolean bEnable, Context context) {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmRestriction(restrictionid, bEnable);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmRestriction:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmRestriction failed!!!");
        }
        return ret;
    }

    /**
     * Forwards both flags in the order given and returns false on a null proxy or a remote
     * failure.
     */
    public static boolean setMdmFuncRestriction(int iFunc,
            boolean bEnable,
            boolean bEnableRestriction) {
        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.setMdmFuncRestriction(iFunc, bEnable, bEnableRestriction);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when setMdmFuncRestriction:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause setMdmFuncRestriction failed!!!");
        }
        return ret;
    }

    /**
     * When the service is unreachable, the false result reads the same as the restriction being
     * off.
     */
    public static boolean isMdmRestriction(int restrictionid) {

        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.isMdmRestriction(restrictionid);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when isMdmRestriction:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause isMdmRestriction failed!!!");
        }
        return ret;
    }

    public static boolean isMdmFuncEnable(int mdmFunc) {
        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.isMdmFuncEnable(mdmFunc);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when isMdmFuncEnable:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause isMdmFuncEnable failed!!!");
        }
        return ret;
    }

    public static boolean doClearAppData(String[] packageNames) {
        boolean ret = false;

        if (sService != null) {
            try {
                ret = sService.doClearAppData(packageNames);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when doClearAppData:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause doClearAppData failed!!!");
        }
        return ret;
    }

    /**
     * Defaults to 0 on failure, so a result of 0 may only mean the service was not reached.
     */
    public static int isSupportRestrictionOrFunction(int restrictionid) {

        int ret = 0;

        if (sService != null) {
            try {
                ret = sService.isSupportRestrictionOrFunction(restrictionid);
            } catch (RemoteException localRemoteException) {
                debug("The service don't response when isSupportRestrictionOrFunction:"
                        + localRemoteException.toString());
            }
        } else {
            debug("sService is null cause isSupportRestrictionOrFunction failed!!!");
        }
        return ret;
    }

   /**
    * Void wrappers give the caller no signal of failure. When sService is null or the call throws,
    * the only effect is a debug line.
    */
   public static void setBluetoothWhitelistEnable(boolean bEnable){
	   if (sService != null) {
	            try {
	            	sService.setBluetoothWhitelistEnable(bEnable);
	            } catch (RemoteException localRemoteException) {
	                debug("The service don't response when setBluetoothWhitelistEnable:"
	                        + localRemoteException.toString());
	            }
	        } else {
	            debug("sService is null cause setBluetoothWhitelistEnable failed!!!");
	        }
   }
   /**
    * Defaults to false, so an unreachable service reads as the Bluetooth whitelist being off.
    */
   public static boolean getBluetoothWhitelistEnable()
   {
	   boolean ret = false;
	   if (sService != null) {
           try {
           	ret = sService.getBluetoothWhitelistEnable();
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when getBluetoothWhitelistEnable:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause getBluetoothWhitelistEnable failed!!!");
       }
	  return ret;
   }
   /**
    * Sends one address per call and passes the string to the service unchanged.
    */
   public static void addBluetoothWhitelist(String bluetoothaddr)
   {
	   if (sService != null) {
           try {
           	sService.addBluetoothWhitelist(bluetoothaddr);
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when addBluetoothWhitelist:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause addBluetoothWhitelist failed!!!");
       }
   }
   /**
    * Void like the add call, so a failed clear shows only in the log.
    */
   public static void clearBluetoothWhitelist()
   {
	   if (sService != null) {
           try {
           	sService.clearBluetoothWhitelist();
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when clearBluetoothWhitelist:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause clearBluetoothWhitelist failed!!!");
       }
   }
   
   /**
    * Void, so the caller cannot tell here whether the request reached the service.
    */
   public static void preInstallPkgByAutoInstall(String packageName)
   {
	   if (sService != null) {
           try {
           	sService.preInstallPkgByAutoInstall(packageName);
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when preInstallPkgByAutoInstall:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause preInstallPkgByAutoInstall failed!!!");
       }
   }

   /**
    * Sends the whole array in one call, and a failure shows only in the log.
    */
   public static void setForbidUninstallPkgs(String[] packageNames){
	   if (sService != null) {
           try {
           	sService.setForbidUninstallPkgs(packageNames);
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when setForbidUninstallPkgs:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause setForbidUninstallPkgs failed!!!");
       }
   }
   /**
    * Returns null on failure, which is also a value the service itself may return.
    */
   public static  String[] getForbidUninstallPkgs(){
	   String[] retStrings = null;
	   if (sService != null) {
           try {
           	retStrings = sService.getForbidUninstallPkgs();
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when getForbidUninstallPkgs:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause getForbidUninstallPkgs failed!!!");
       }
	   return retStrings;
   }
   
   /**
    * Returns false both on failure and when the service answers false.
    */
   public static boolean forceDisableSystemcertificate(String[] certificate){
	   boolean ret = false;
	   if (sService != null) {
           try {
           	   ret= sService.forceDisableSystemcertificate(certificate);
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when forceDisableSystemcertificate:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause forceDisableSystemcertificate failed!!!");
       }
	   return ret;
   }
   
   /**
    * CertInfo must be Parcelable for the array to cross the binder. A null result means the call
    * failed or the service returned null.
    */
   public static  CertInfo[] getSystemCertificateInfo(){
	   CertInfo[] certInfos = null;
	   if (sService != null) {
           try {
           	certInfos = sService.getSystemCertificateInfo();
           } catch (RemoteException localRemoteException) {
               debug("The service don't response when getSystemCertificateInfo:"
                       + localRemoteException.toString());
           }
       } else {
           debug("sService is null cause getSystemCertificateInfo failed!!!");
       }
	   return certInfos;
   }


	/**
	 * Takes no arguments and, like the other boolean setters, returns false on failure.
	 */
	public static boolean forceDisableTurkTrustCerificate(){
		   boolean ret = false;
		   if (sService != null) {
	           try {
	           	   ret= sService.forceDisableTurkTrustCerificate();
	           } catch (RemoteException localRemoteException) {
	               debug("The service don't response when forceDisableTurkTrustCerificate:"
	                       + localRemoteException.toString());
	           }
	       } else {
	           debug("sService is null cause forceDisableTurkTrustCerificate failed!!!");
	       }
		   return ret;  
	}

	/**
	 * Passes the Uri to the service as given, and the service does the install. Nothing here
	 * checks its scheme.
	 */
	public static void installPkg(Uri uri) {
		if (sService != null) {
			try {
				sService.installPkg(uri);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when installPkg:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause installPkg failed!!!");
		}

	}

	/**
	 * Void, so a missing proxy or a remote failure only logs.
	 */
	public static void deletePkg(String pkgName) {
		if (sService != null)

		{
			try {
				sService.deletePkg(pkgName);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when deletePkg:"
						+ localRemoteException.toString());
			}
		} else

		{
			debug("sService is null cause deletePkg failed!!!");
		}
	}

	/**
	 * Sends all four values in one call. A false result covers both failure and a false answer.
	 */
	public static boolean addPersistentPreferredActivity(String action,
			String[] categories, String packageName, String className) {
		boolean ret = false;
		if (sService != null) {

			try {
				ret = sService.addPersistentPreferredActivity(action,
						categories, packageName, className);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when addPersistentPreferredActivity:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause addPersistentPreferredActivity failed!!!");
		}

		return ret;
	}

	/**
	 * Returns false on failure, the same as a false answer from the service.
	 */
	public static boolean clearPackagePersistentPreferredActivities(
			String packageName) {
		boolean ret = false;
		if (sService != null) {

			try {
				ret = sService
						.clearPackagePersistentPreferredActivities(packageName);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when clearPackagePersistentPreferredActivities:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause clearPackagePersistentPreferredActivities failed!!!");
		}
		return ret;
	}

    /**
     * The single sink for every failure message, written to logcat at debug level under TAG.
     */
    private static void debug(String message) {
        if (DEBUG) {
            Log.d(TAG, message);
        }
    }


	/**
	 * Void, so the caller learns of a failed restart request only from the log.
	 */
	public static void doRestartDevice() {
		if (sService != null) {
			try {
				sService.doRestartDevice();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when doRestartDevice:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause doRestartDevice failed!!!");
		}
	}

	/**
	 * Forwards wipeIpsm unchanged. As with the other void calls, a failure appears only in the
	 * log.
	 */
	public static void factoryReset(boolean wipeIpsm) {
		if (sService != null) {
			try {
				sService.factoryReset(wipeIpsm);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when factoryReset:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause factoryReset failed!!!");
		}
	}

	/**
	 * Returns straight from inside the try, so -1 is reached only when sService is null or the
	 * call throws. Callers should treat -1 as failure.
	 */
	public static int createUser(String userName) {
		if (sService != null) {
			try {
				return sService.createUser(userName);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when createUser:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause createUser failed!!!");
		}
		return -1;
	}

	/**
	 * Returns null when the list could not be fetched, since the success path returns from inside
	 * the try.
	 */
	public static int[] getUsers() {
		if (sService != null) {
			try {
				return sService.getUsers();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when getUsers:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause getUsers failed!!!");
		}
		return null;
	}

	/**
	 * Returns false when the service cannot be reached, so a failed query reads as no multi-user
	 * support.
	 */
	public static boolean multipleUsersSupported() {
		if (sService != null) {
			try {
				return sService.multipleUsersSupported();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when multipleUsersSupported:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause multipleUsersSupported failed!!!");
		}
		return false;
	}

	/**
	 * Returns false on failure, the same as a false answer from the service.
	 */
	public static boolean removeUser(int userId) {
		if (sService != null) {
			try {
				return sService.removeUser(userId);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when removeUser:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause removeUser failed!!!");
		}
		return false;
	}
	
	/**
	 * Unlike most wrappers, these user-policy queries return true when there is no answer, so a
	 * failed query reads as allowed. The group runs from this method through multipleUsersAllowed.
	 */
	public static boolean isUserRemovalAllowed() {
		if (sService != null) {
			try {
				return sService.isUserRemovalAllowed();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when isUserRemovalAllowed:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause isUserRemovalAllowed failed!!!");
		}
		return true;
	}
	
	/**
	 * This setter, allowUserCreation and allowMultipleUsers return false on failure, as the other
	 * setters do, so a false result may also mean that the change never reached the service.
	 */
	public static boolean allowUserRemoval(boolean allow) {
		if (sService != null) {
			try {
				return sService.allowUserRemoval(allow);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when allowUserRemoval:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause allowUserRemoval failed!!!");
		}
		return false;
	}
	
	public static boolean isUserCreationAllowed() {
		if (sService != null) {
			try {
				return sService.isUserCreationAllowed();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when isUserCreationAllowed:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause isUserCreationAllowed failed!!!");
		}
		return true;
	}
	
	public static boolean allowUserCreation(boolean allow) {
		if (sService != null) {
			try {
				return sService.allowUserCreation(allow);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when allowUserCreation:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause allowUserCreation failed!!!");
		}
		return false;
	}

    public static boolean multipleUsersAllowed() {
		if (sService != null) {
			try {
				return sService.multipleUsersAllowed();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when multipleUsersAllowed:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause multipleUsersAllowed failed!!!");
		}
		return true;
	}
	
	public static boolean allowMultipleUsers(boolean allow) {
		if (sService != null) {
			try {
				return sService.allowMultipleUsers(allow);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when allowMultipleUsers:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause allowMultipleUsers failed!!!");
		}
		return false;
	}

	/**
	 * Forwards the package name as given. The call is void, so a failure shows only in the log.
	 */
	public static void runApk(String pkgName) {
		if (sService != null) {
			try {
				sService.runApk(pkgName);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when runApk:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause runApk failed!!!");
		}
	}
	/**
	 * Counterpart to runApk, with the same failure handling.
	 */
	public static void stopApk(String pkgName) {
		if (sService != null) {
			try {
				sService.stopApk(pkgName);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when stopApk:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause stopApk failed!!!");
		}
	}

	/**
	 * Returns null on failure, which a caller must check before iterating.
	 */
	public static List<ComponentName> getDeviceAdmins() {
		if (sService != null) {
			try {
				return sService.getDeviceAdmins();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when getDeviceAdmins:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause getDeviceAdmins failed!!!");
		}
		return null;
	}

	/**
	 * When the service is unreachable, the false result reads the same as the admin being
	 * inactive.
	 */
	public static boolean isDeviceAdminActive(ComponentName admin) {
		if (sService != null) {
			try {
				return sService.isDeviceAdminActive(admin);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when isDeviceAdminActive:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause isDeviceAdminActive failed!!!");
		}
		return false;
	}

	/**
	 * Returns false both when the service refuses and when it cannot be reached.
	 */
	public static boolean addActiveDeviceAdmin(ComponentName admin) {
		if (sService != null) {
			try {
				return sService.addActiveDeviceAdmin(admin);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when addActiveDeviceAdmin:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause addActiveDeviceAdmin failed!!!");
		}
		return false;
	}

	/**
	 * Returns false on failure, the same as a false answer from the service.
	 */
	public static boolean removeActiveAdmin(ComponentName admin) {
		if (sService != null) {
			try {
				return sService.removeActiveAdmin(admin);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when removeActiveAdmin:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause removeActiveAdmin failed!!!");
		}
		return false;
	}

	/**
	 * Forwards the type and password unchanged. The failure log holds only the exception text, not
	 * the arguments.
	 */
	public static boolean encryptPhone(int type, String password) {
		if (sService != null) {
			try {
				return sService.encryptPhone(type, password);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when encryptPhone:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause encryptPhone failed!!!");
		}
		return false;
	}

	/**
	 * Returns null rather than an empty list on failure.
	 */
	public static List<Account> getAccounts() {
		if (sService != null) {
			try {
				return sService.getAccounts();
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when getAccounts:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause getAccounts failed!!!");
		}
		return null;
	}

	/**
	 * Returns false both on failure and when the service reports false.
	 */
	public static boolean removeAccount(Account account) {
		if (sService != null) {
			try {
				return sService.removeAccount(account);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when removeAccount:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause removeAccount failed!!!");
		}
		return false;
	}

	/**
	 * Forwards the account type string unchanged. The call is void, so failures are only logged.
	 */
	public static void addAccount(String Accounttype) {
		if (sService != null) {
			try {
				sService.addAccount(Accounttype);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when addAccount:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause addAccount failed!!!");
		}
	}

	/**
	 * Void, so a domain sent while unbound is dropped with only a log line.
	 */
	public static void addDomainToBlackList(String Domain) {
		if (sService != null) {
			try {
				sService.addDomainToBlackList(Domain);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when addDomainToBlackList:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause addDomainToBlackList failed!!!");
		}
	}

	/**
	 * Removal counterpart to addDomainToBlackList, with the same log-only failure handling.
	 */
	public static void removeDomainFromBlackList(String Domain) {
		if (sService != null) {
			try {
				sService.removeDomainFromBlackList(Domain);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when removeDomainFromBlackList:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause removeDomainFromBlackList failed!!!");
		}
	}

	/**
	 * Forwards the address string unchanged. A null proxy or a remote failure only logs.
	 */
	public static void addIPAddressToBlackList(String IPAdress) {
		if (sService != null) {
			try {
				sService.addIPAddressToBlackList(IPAdress);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when addIPAddressToBlackList:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause addIPAddressToBlackList failed!!!");
		}
	}

	/**
	 * Removal counterpart to addIPAddressToBlackList, with the same log-only failure handling.
	 */
	public static void removeIPAddressFromBlackList(String IPAdress) {
		if (sService != null) {
			try {
				sService.removeIPAddressFromBlackList(IPAdress);
			} catch (RemoteException localRemoteException) {
				debug("The service don't response when removeIPAddressFromBlackList:"
						+ localRemoteException.toString());
			}
		} else {
			debug("sService is null cause removeIPAddressFromBlackList failed!!!");
		}
	}

}
