package jp.co.prideza.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** S01/S02: the start page opens and the seeded administrator logs in to the menu. */
public class StartIT {

    @Test
    public void startPageThenAdministratorLogsInToMenu() throws Exception {
        Browser b = new Browser();
        String start = b.get("/Servlet");
        assertEquals(200, b.status);
        assertTrue(start, start.contains("Servlet"));
        String menu = b.login("admin", "admin");
        assertEquals(200, b.status);
        assertTrue(menu, menu.contains("TOP_MENU_ADMIN_EVENT"));
    }
}
