/*
 * Checks PersionDao against Robolectric's database. setSelected must leave exactly one member
 * marked current, and clearSelected must leave none. Saving a member whose subId already exists
 * must replace that row instead of adding a second one.
 */
package cn.sellazo.framework.db;

import cn.sellazo.framework.base.model.Persioner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PersionDaoTest {

    /**
     * Builds a member under parent "1"; the nickname is derived from subId ("n2" for "2"), so each
     * saved row differs.
     */
    private static Persioner person(String subId, int select) {
        Persioner p = new Persioner();
        p.setParentId("1");
        p.setSubId(subId);
        p.setNickName("n" + subId);
        p.setSelect(select);
        return p;
    }

    @Test
    public void keepsExactlyOneCurrentUser() {
        PersionDao dao = new PersionDao(RuntimeEnvironment.getApplication());
        // Clears any selection first so the check does not depend on rows already present.
        dao.clearSelected();
        dao.save(person("1", 1));
        dao.save(person("2", 0));

        Persioner child = dao.queryBySubId("2");
        // Selecting member 2 must also unset member 1, which was saved with select 1; the next two
        // asserts check both sides.
        dao.setSelected(child.getId());

        assertEquals("2", dao.queryCurrent().getSubId());
        assertEquals(0, dao.queryBySubId("1").getSelect());

        dao.clearSelected();
        assertNull(dao.queryCurrent());
    }

    @Test
    public void savingTheSameMemberAgainUpdatesIt() {
        PersionDao dao = new PersionDao(RuntimeEnvironment.getApplication());
        dao.save(person("7", 0));
        Persioner renamed = person("7", 0);
        renamed.setNickName("新名字");
        dao.save(renamed);

        // Counting the rows with subId "7" under parent "1" shows that the second save did not add
        // a duplicate.
        assertEquals(1, dao.queryByParentId("1").stream().filter(p -> "7".equals(p.getSubId())).count());
        assertEquals("新名字", dao.queryBySubId("7").getNickName());
    }
}
