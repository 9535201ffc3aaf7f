package com.honeywell.android.mdm.service;

parcelable CertInfo;
