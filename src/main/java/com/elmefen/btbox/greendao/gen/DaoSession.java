/*
 * Builds one SearchHistoryDaoBeanDao per session from the config the master registered, and
 * exposes it through a getter.
 */
package com.elmefen.btbox.greendao.gen;

import com.elmefen.btbox.bean.SearchHistoryDaoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A session on the search history database; it owns one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final SearchHistoryDaoBeanDao searchHistoryDaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that this session's identity scope leaves the master's shared
        // config and other sessions unchanged. If the map has no entry for this DAO class, get
        // returns null and the clone call throws.
        DaoConfig config = daoConfigMap.get(SearchHistoryDaoBeanDao.class).clone();
        config.initIdentityScope(type);
        searchHistoryDaoBeanDao = new SearchHistoryDaoBeanDao(config, this);
        // Registering by entity class lets the session's generic entity methods find this DAO.
        registerDao(SearchHistoryDaoBean.class, searchHistoryDaoBeanDao);
    }

    public SearchHistoryDaoBeanDao getSearchHistoryDaoBeanDao() {
        return searchHistoryDaoBeanDao;
    }
}
