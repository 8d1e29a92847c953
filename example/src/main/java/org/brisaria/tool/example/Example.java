/*
 * Shows the library two ways: a standalone select builder turned into SQL text plus bound
 * parameters, then MyBatis-Plus actions run against an in-memory H2 database. main builds and
 * prints the SQL first. It then opens an auto-commit session from createSqlSessionFactory and
 * creates and fills the dept and employee tables through plain JDBC. Last, one action factory runs
 * a joined list query, a page query and an update.
 */
package org.brisaria.tool.example;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.config.GlobalConfig;
import com.baomidou.mybatisplus.core.toolkit.GlobalConfigUtils;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.sql.SQLException;
import java.sql.Statement;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.brisaria.tool.core.page.IPage;
import org.brisaria.tool.core.page.Page;
import org.brisaria.tool.sql.builder.StandardSelectSqlBuilder;
import org.brisaria.tool.sql.interfaces.ParameterizedSql;
import org.brisaria.tool.sql.mybatisplus.injector.EnhancedSqlInjector;
import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;
import org.brisaria.tool.sql.mybatisplus.mybatis.MybatisPlusDbActionFactory;

/**
 * 示例：用SQL构造器构建一条查询，再在内存H2数据库上通过MyBatis-Plus动作查询、分页和更新
 */
public class Example {

    @TableName("dept")
    public static class Dept {
        public Long id;
        public String name;
    }

    /**
     * Maps to table employee; deptName is not a column and is filled only by the joined department
     * name.
     */
    @TableName("employee")
    public static class Employee {
        public Long id;
        public String name;
        public Long deptId;
        public Integer salary;
        @TableField(exist = false)
        public String deptName;

        @Override
        public String toString() {
            return name + "(" + deptName + ", " + salary + ")";
        }
    }

    public interface DeptMapper extends BrisariaMapper<Dept> {
    }

    public interface EmployeeMapper extends BrisariaMapper<Employee> {
    }

    public static void main(String[] args) throws SQLException {
        StandardSelectSqlBuilder builder = new StandardSelectSqlBuilder();
        // The join condition compares two columns with eq, while geValue and likeRight in the
        // WHERE part bind values; likeRight matches names that start with Dev.
        builder.select("name", "salary").from("employee", "e")
                .leftJoin("dept", "d").select("name AS deptName").on().eq("d.id", "e.deptId").end()
                .where().geValue("e.salary", 3000).likeRight("d.name", "Dev").end();
        // The built result keeps the SQL text and its parameter values apart, and nothing is
        // executed here.
        ParameterizedSql sql = builder.buildSql();
        System.out.println("SQL:        " + sql.getSql());
        System.out.println("Parameters: " + sql.getParameters());

        // openSession(true) auto-commits, so the DDL, the inserts and the later update take effect
        // at once.
        try (SqlSession session = createSqlSessionFactory().openSession(true)) {
            try (Statement statement = session.getConnection().createStatement()) {
                statement.execute("CREATE TABLE dept (id BIGINT PRIMARY KEY, name VARCHAR(50))");
                statement.execute("CREATE TABLE employee (id BIGINT PRIMARY KEY, name VARCHAR(50), dept_id BIGINT, salary INT)");
                statement.execute("INSERT INTO dept VALUES (1, 'Dev'), (2, 'Sales')");
                statement.execute("INSERT INTO employee VALUES (1, 'ann', 1, 4000), (2, 'bob', 1, 2500), (3, 'cat', 2, 3500)");
            }
            MybatisPlusDbActionFactory<Employee> factory = new MybatisPlusDbActionFactory<>(
                    session.getMapper(EmployeeMapper.class), Employee.class);

            // A salary of at least 3000 keeps ann (4000) and cat (3500) and drops bob (2500); the
            // left join gives them Dev and Sales.
            System.out.println("queryList:  " + factory.queryList()
                    .leftJoin(Dept.class, "d").selectAs("name", "deptName").on().eq("d.id", "t.deptId").end()
                    .ge("t.salary", 3000).orderByAsc("t.id").execute());

            Page<Employee> request = new Page<>();
            request.setCurrent(1);
            request.setSize(2);
            // Page 1 of size 2, by salary descending, returns ann and cat, with a total that
            // counts all three rows.
            IPage<Employee> page = factory.queryPage().orderByDesc("t.salary").pageable(request).execute();
            System.out.println("queryPage:  " + page.getRecords() + ", total " + page.getTotal()
                    + ", pages " + page.getPageSize());

            // bob's salary goes from 2500 to 3000, and the follow-up query reads his row back
            // through the same session.
            System.out.println("update:     " + factory.update().set("salary", 3000).eq("name", "bob").execute()
                    + " row, bob now " + factory.queryOne().eq("t.name", "bob").execute());
        }
    }

    private static SqlSessionFactory createSqlSessionFactory() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database and its tables alive between the
        // connections the unpooled data source opens.
        UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1",
                "sa", "");
        MybatisConfiguration configuration = new MybatisConfiguration(
                new Environment("example", new JdbcTransactionFactory(), dataSource));
        GlobalConfig globalConfig = GlobalConfigUtils.defaults();
        // The injector must be in the global config before the mappers are added, since their
        // extra statements are injected as each mapper is registered.
        globalConfig.setSqlInjector(new EnhancedSqlInjector());
        GlobalConfigUtils.setGlobalConfig(configuration, globalConfig);
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The pagination interceptor turns page queries into H2 limit clauses plus a count of the
        // total rows.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        configuration.addInterceptor(interceptor);
        configuration.addMapper(DeptMapper.class);
        configuration.addMapper(EmployeeMapper.class);
        return new MybatisSqlSessionFactoryBuilder().build(configuration);
    }
}
