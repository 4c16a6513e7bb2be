/*
 * Keeps per-user search keywords in greenDAO through `DaoManager.session`. Adding either refreshes
 * the timestamp of an existing uid/keyword row or inserts a new one, and reads return the newest
 * first.
 */
package com.elmefen.btbox.utils.dao

import com.elmefen.btbox.bean.SearchHistoryDaoBean
import com.elmefen.btbox.greendao.gen.SearchHistoryDaoBeanDao
import com.elmefen.btbox.utils.DaoManager

/**
 * 搜索记录Dao类
 */

object SearchDao {
    /**
     * 获取搜索历史记录
     */
    fun getSearchHistory(uid: String): MutableList<SearchHistoryDaoBean> {
        // Descending time order puts the most recently searched or re-searched keyword first.
        return DaoManager.session.searchHistoryDaoBeanDao.queryBuilder()
            .where(SearchHistoryDaoBeanDao.Properties.Uid.eq(uid))
            .orderDesc(SearchHistoryDaoBeanDao.Properties.Time)
            .list()
    }

    /**
     * 添加搜索历史记录
     */
    fun addSearchHistory(uid: String, keyword: String) {
        // `unique()` assumes at most one row per uid and keyword. This method keeps that true by
        // updating a matching row instead of inserting a duplicate.
        val searchHistoryBean = DaoManager.session.searchHistoryDaoBeanDao.queryBuilder()
            .where(SearchHistoryDaoBeanDao.Properties.Uid.eq(uid))
            .where(SearchHistoryDaoBeanDao.Properties.Keyword.eq(keyword))
            .unique()
        if (searchHistoryBean != null) {
            // Re-searching a keyword only moves it to the top; it does not add a second entry.
            searchHistoryBean.time = System.currentTimeMillis()
            DaoManager.session.searchHistoryDaoBeanDao.update(searchHistoryBean)
        } else {
            val bean = SearchHistoryDaoBean()
            bean.uid = uid
            bean.keyword = keyword
            bean.time = System.currentTimeMillis()
            DaoManager.session.searchHistoryDaoBeanDao.insert(bean)
        }
    }

    /**
     * 清空搜索历史记录
     */
    fun clearSearchHistory() {
        // This clears every user's history, not just the rows for one uid.
        DaoManager.session.searchHistoryDaoBeanDao.deleteAll()
    }
}
