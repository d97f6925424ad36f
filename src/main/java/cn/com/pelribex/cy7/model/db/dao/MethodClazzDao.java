/*
 * Declares writes and reads on tcb_method_clazz, plus two counts of tcb_method rows whose parentId
 * is one of the given class ids and whose name or pinyin contains the search text.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz;

import java.util.List;

@Dao
public interface MethodClazzDao {
    @Insert
    void insertAll(List<DbMethodClazz> dbMethodClazzs);

    @Query("delete from tcb_method_clazz")
    void deleteAll();

    @Query("select * from tcb_method_clazz")
    List<DbMethodClazz> getAll();

    /**
     * Class rows with no method have NULL name and pinyin, so they fail both LIKE tests and are
     * not counted.
     */
    @Query("select count(*) from tcb_method_clazz tmc left join tcb_method tm on tmc.id= tm.parentId where tmc.id in (:classIds) and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%') ")
    int countCommonMethod(String search, List<Long> classIds);

    /**
     * Gives the same count, but leaves out the method ids listed in filterIds.
     */
    @Query("select count(*) from tcb_method_clazz tmc left join tcb_method tm on tmc.id= tm.parentId  where tm.id not in (:filterIds)and tmc.id in (:classIds) and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%') ")
    int countCommonMethod(String search, List<Long> classIds, List<Long> filterIds);
}
