package cn.com.pelribex.cy7.model

/** The login screen's name for the database sync helper. */
typealias SyncHelper = DatabaseSyncHelper
