/*
 * Checks BaseResponse.fromJson on its own, with no server. The third argument chooses list or
 * single-bean content, and scalar content is converted to the requested type. Empty-string content
 * reads as null, an error reply keeps its msg, and a body that is not JSON gives code -1.
 */
package com.dradera.meetfriendsuser.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dradera.meetfriendsuser.ui.login.bean.UserInfo;

import org.junit.Test;

import java.util.List;

public class BaseResponseTest {

    @Test
    public void readsBeanListTextAndErrors() {
        BaseResponse bean = BaseResponse.fromJson("{\"code\":200,\"msg\":\"ok\",\"content\":{\"id\":\"7\",\"name\":\"a\"}}", UserInfo.class, false);
        assertEquals(200, bean.getCode());
        assertEquals("7", ((UserInfo) bean.getContent()).getId());

        BaseResponse list = BaseResponse.fromJson("{\"code\":200,\"content\":[{\"id\":\"1\"},{\"id\":\"2\"}]}", UserInfo.class, true);
        assertEquals("2", ((List<UserInfo>) list.getContent()).get(1).getId());

        // Numeric 0 comes back as the String "0", and the string "3" comes back as Integer 3; the
        // conversion goes both ways.
        assertEquals("0", BaseResponse.fromJson("{\"code\":200,\"content\":0}", String.class, false).getContent());
        assertEquals(3, BaseResponse.fromJson("{\"code\":200,\"content\":\"3\"}", Integer.class, false).getContent());
        assertNull(BaseResponse.fromJson("{\"code\":200,\"content\":\"\"}", UserInfo.class, false).getContent());

        BaseResponse error = BaseResponse.fromJson("{\"code\":0,\"msg\":\"密码错误\",\"content\":\"\"}", UserInfo.class, false);
        assertEquals("密码错误", error.getMsg());
        assertEquals(-1, BaseResponse.fromJson("<html>502</html>", UserInfo.class, false).getCode());
    }
}
