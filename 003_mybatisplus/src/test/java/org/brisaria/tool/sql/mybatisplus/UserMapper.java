/*
 * Binds User to BrisariaMapper, whose inherited join-query methods the tests call.
 */
package org.brisaria.tool.sql.mybatisplus;

import org.brisaria.tool.sql.mybatisplus.mapper.BrisariaMapper;

public interface UserMapper extends BrisariaMapper<User> {
}
