parcelable android.net.Uri;
parcelable android.content.ComponentName;
parcelable android.accounts.Account;
