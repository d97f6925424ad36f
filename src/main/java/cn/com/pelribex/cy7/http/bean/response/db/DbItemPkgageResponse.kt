/*
 * Carries item packages together with their package groups and labels as one response object.
 */
package cn.com.pelribex.cy7.http.bean.response.db

data class DbItemPkgageResponse (
        val itemPackage: List<DbItemPackage>,
        val packageGroup: List<DbPackageGroup>,
        val packageLabel: List<DbPackageLabel>
) {

}
