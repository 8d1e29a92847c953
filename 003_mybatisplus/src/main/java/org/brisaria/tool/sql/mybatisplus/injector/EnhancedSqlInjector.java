/*
 * Extends the MyBatis-Plus default SQL injector so that each mapper gets seven extra statements
 * after the standard ones: three existence checks and four join queries (count, one, list and
 * page). It also defines a field predicate that defers, on every test, to whatever PredicateHolder
 * currently supplies.
 */
package org.brisaria.tool.sql.mybatisplus.injector;

import com.baomidou.mybatisplus.core.injector.AbstractMethod;
import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;

import java.util.List;
import java.util.function.Predicate;

import org.brisaria.tool.sql.mybatisplus.method.ExistsById;
import org.brisaria.tool.sql.mybatisplus.method.ExistsByJoinWrapper;
import org.brisaria.tool.sql.mybatisplus.method.ExistsByWrapper;
import org.brisaria.tool.sql.mybatisplus.method.SelectJoinCount;
import org.brisaria.tool.sql.mybatisplus.method.SelectJoinList;
import org.brisaria.tool.sql.mybatisplus.method.SelectJoinOne;
import org.brisaria.tool.sql.mybatisplus.method.SelectJoinPage;
import org.brisaria.tool.sql.mybatisplus.utils.PredicateHolder;

public class EnhancedSqlInjector extends DefaultSqlInjector {
    /**
     * Fetches the predicate at test time instead of capturing it, so one shared instance follows
     * whatever PredicateHolder.get() returns at that moment. When that is null, every field is
     * accepted.
     */
    static class ThreadLocalPredicate implements Predicate<TableFieldInfo> {

        @Override
        public boolean test(TableFieldInfo tableFieldInfo) {
            Predicate<TableFieldInfo> predicate = PredicateHolder.get();
            if (predicate == null) {
                return true;
            }
            return predicate.test(tableFieldInfo);
        }

    }

    /**
     * Adds the existence checks and join queries on top of the default MyBatis-Plus methods for
     * each mapper.
     */
    @Override
    public List<AbstractMethod> getMethodList(Class<?> mapperClass, TableInfo tableInfo) {
        // The default statements are built first and kept. The extra ones are appended to the same
        // list, which is returned.
        List<AbstractMethod> methods = super.getMethodList(mapperClass, tableInfo);

        // Each method's name must match the mapper method it backs in BrisariaMapper, or the
        // statement cannot be bound.
        methods.add(new ExistsById());
        methods.add(new ExistsByWrapper());
        methods.add(new ExistsByJoinWrapper());
        methods.add(new SelectJoinCount());
        methods.add(new SelectJoinOne());
        methods.add(new SelectJoinList());
        methods.add(new SelectJoinPage());
        return methods;
    }
}
