/*
 * Creates the action objects for one entity type, and binds all of them to the same mapper and
 * entity class. Each query method builds a fresh SimpleTableAliasManager and passes that same
 * instance both to a new JoinQueryWrapper and to the action. This way, aliases used while adding
 * joins and conditions resolve the same way in both. Update and delete actions start from plain
 * MyBatis-Plus update and query wrappers with no alias manager. Every call returns a new action,
 * so conditions added to one never reach another.
 */
package org.brisaria.tool.sql.mybatisplus.mybatis;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.util.List;

import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.sql.common.SimpleTableAliasManager;
import org.brisaria.tool.sql.interfaces.TableAliasManager;
import org.brisaria.tool.sql.mybatisplus.extension.JoinQueryWrapper;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.singular.facade.DbActionFactory;
import org.brisaria.tool.sql.singular.facade.DeletionAction;
import org.brisaria.tool.sql.singular.facade.QueryAction;
import org.brisaria.tool.sql.singular.facade.UpdateAction;

public class MybatisPlusDbActionFactory<E>
        implements DbActionFactory<E> {

    /**
     * Passed to every action built here, so these actions can execute, unlike copies made by an
     * action's instance method.
     */
    private final BrisariaMapper<E> vefMapper;

    private final Class<E> entityClass;

    public MybatisPlusDbActionFactory(BrisariaMapper<E> vefMapper, Class<E> entityClass) {
        this.vefMapper = vefMapper;
        this.entityClass = entityClass;
    }


    public QueryAction<E> queryOne() {
        // A new alias manager for each action keeps the alias names of one query apart from those
        // of any other.
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        return new SingleMybatisPlusQueryAction<>(new JoinQueryWrapper<>(entityClass, tableAliasManager),
                                                  vefMapper,
                                                  tableAliasManager);
    }


    public QueryAction<List<E>> queryList() {
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        return new ListMybatisPlusQueryAction<>(new JoinQueryWrapper<>(entityClass, tableAliasManager),
                                                vefMapper,
                                                tableAliasManager);
    }


    public QueryAction<IPage<E>> queryPage() {
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        return new PageMybatisPlusQueryAction<>(new JoinQueryWrapper<>(entityClass, tableAliasManager),
                                                vefMapper,
                                                tableAliasManager);
    }


    public QueryAction<Long> count() {
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        return new CountMybatisPlusQueryAction<>(new JoinQueryWrapper<>(entityClass, tableAliasManager),
                                                 vefMapper,
                                                 tableAliasManager);
    }

    public QueryAction<Boolean> exists() {
        TableAliasManager tableAliasManager = new SimpleTableAliasManager();
        return new ExistsMybatisPlusQueryAction<>(new JoinQueryWrapper<>(entityClass, tableAliasManager),
                                                  vefMapper,
                                                  tableAliasManager);
    }


    public UpdateAction<Long> update() {
        // An UpdateWrapper is needed here, because the update action casts its wrapper to
        // UpdateWrapper and to Update when it sets columns.
        return new MybatisPlusUpdateAction<>(Wrappers.update(), vefMapper);
    }


    public DeletionAction<Long> delete() {
        return new MybatisPlusDeletionAction<>(Wrappers.query(), vefMapper);
    }

}
