/*
 * Builds one SqlSessionFactory on first use, installing EnhancedSqlInjector and the pagination
 * interceptor before the mappers are added, then loads schema.sql into the database.
 */
package org.brisaria.tool.sql.mybatisplus;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.MybatisConfiguration;
import com.baomidou.mybatisplus.core.MybatisSqlSessionFactoryBuilder;
import com.baomidou.mybatisplus.core.config.GlobalConfig;
import com.baomidou.mybatisplus.core.toolkit.GlobalConfigUtils;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.brisaria.tool.sql.mybatisplus.injector.EnhancedSqlInjector;

/**
 * MyBatis-Plus set up as a user of the library sets it up, on an in-memory H2 database that holds
 * the rows of schema.sql.
 */
final class H2Database {

    /**
     * Class initialisation creates the factory once, so every test shares one database and its
     * data.
     */
    static final SqlSessionFactory SQL_SESSION_FACTORY = create();

    private H2Database() {
    }

    private static SqlSessionFactory create() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes;
        // without it the rows loaded by the script would be lost when that session closes.
        UnpooledDataSource dataSource = new UnpooledDataSource("org.h2.Driver",
                "jdbc:h2:mem:brisaria;DB_CLOSE_DELAY=-1", "sa", "");
        MybatisConfiguration configuration = new MybatisConfiguration(
                new Environment("test", new JdbcTransactionFactory(), dataSource));
        // The injector must be on the global config before addMapper, which is when MyBatis-Plus
        // injects each mapper's statements.
        GlobalConfig globalConfig = GlobalConfigUtils.defaults();
        globalConfig.setSqlInjector(new EnhancedSqlInjector());
        GlobalConfigUtils.setGlobalConfig(configuration, globalConfig);
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The H2 dialect lets the interceptor write the count query and row limits that
        // selectJoinPage relies on.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        configuration.addInterceptor(interceptor);
        configuration.addMapper(UserMapper.class);
        configuration.addMapper(DeptMapper.class);
        SqlSessionFactory sqlSessionFactory = new MybatisSqlSessionFactoryBuilder().build(configuration);
        // An auto-commit session, so the script's statements are committed.
        try (SqlSession session = sqlSessionFactory.openSession(true)) {
            ScriptRunner scriptRunner = new ScriptRunner(session.getConnection());
            // A null log writer keeps the script from echoing each statement.
            scriptRunner.setLogWriter(null);
            scriptRunner.runScript(new InputStreamReader(H2Database.class.getResourceAsStream("/schema.sql"),
                    StandardCharsets.UTF_8));
        }
        return sqlSessionFactory;
    }
}
