/*
 * Holds version update information; every field is nullable, so a reply may leave any of them out,
 * including forceUpgrade and apkUrl.
 */
package app.model.config

import app.model.SerializableBase

data class VersionRemind(
    val versionCode: String?,
    val forceUpgrade: Boolean?,
    val newestVersion: String?,
    val updateContent: String?,
    val apkUrl: String?
):SerializableBase() {
    override fun toString(): String =
        "VersionRemindBean(versionCode=$versionCode, forceUpgrade=$forceUpgrade, newestVersion=$newestVersion, updateContent=$updateContent, apkUrl=$apkUrl)"
}
