/*
 * Covers jobs, the paged help, stats and map markers, comparing each reply with its messages text
 * once the placeholders are filled in.
 */
package mc.f4ngdev.CakeSMP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class JobsHelpTravelTest extends CakeTest {
    /**
     * r holds name and value pairs, so "JOB", "Miner" turns {JOB} into Miner; an odd count makes
     * the last r[i + 1] throw.
     */
    String t(String key, String... r) {
        String s = text("messages." + key);
        for (int i = 0; i < r.length; i += 2) s = s.replace("{" + r[i] + "}", r[i + 1]);
        return s;
    }

    @Test
    void jobs() {
        var p = join("Ann", false);
        var f = join("Bob", false);
        // Only the last line is compared: the Nomad listing, paying 20.
        assertEquals(t("jobcorps.listing", "JOB", "Nomad", "PAY", "20"), run(p, "joblistings"));
        assertEquals(t("jobcorps.unknown-job", "JOB", "Pilot"), run(p, "applyto Pilot"));
        // Job names match regardless of case and come back in their listed spelling.
        assertEquals(t("jobcorps.hired", "JOB", "Miner"), run(p, "applyto mINER"));
        assertEquals(t("jobcorps.current-job", "JOB", "Miner"), run(p, "myjob"));
        int b = bank(p);
        // Back within the hour: paid once
        server.quit(p);
        p = server.join("Ann");
        // 72000 ticks is one hour at 20 ticks a second; Ann gains 50 while Bob, without a job,
        // gains nothing.
        server.tick(72000);
        assertEquals(b + 50, bank(p));
        assertEquals(b, bank(f));
        assertEquals(t("jobcorps.quit"), run(p, "quitjob"));
        assertEquals(t("jobcorps.not-employed"), run(p, "myjob"));
    }

    @Test
    void helpAndStats() {
        var p = join("Ann", false);
        var c = cake.getDescription().getCommands();
        // The 14th command in description order, index 13, closes page 2 at seven per page; pages
        // come to ceil(size / 7), so 20 commands give (20 + 6) / 7 = 3. The help line is matched
        // with endsWith because the expected text carries the prefix and the help line does not.
        String k = (String) c.keySet().toArray()[13];
        int n = (c.size() + 6) / 7;
        run(p, "cake");
        assertEquals(t("cake.header", "PAGE", "1", "PAGES", "" + n), ChatColor.stripColor(p.received.get(0)));
        // Page 2 ends with the 14th, no prefix
        assertTrue(t("cake.line", "COMMAND", k, "DESCRIPTION", "" + c.get(k).get("description")).endsWith(run(p, "help 2")));
        assertEquals(t("cake.bad-page", "PAGE", "" + (n + 1)), run(p, "help " + (n + 1)));
        var d = data(p);
        // The six saved fields fill the stats line in order: rank, days, bank, heredity, record,
        // deposits.
        assertEquals(t("cake.stats", "PLAYER", "Ann", "RANK", d.get(0), "DAYS", d.get(1), "BANK", d.get(2),
                "HEREDITY", d.get(3), "RECORD", d.get(4), "DEPOSITS", d.get(5)), run(p, "mystats"));
    }

    @Test
    void markers() {
        var p = join("Ann", false);
        var home = p.getLocation();
        run(p, "setmarker home");
        p.teleport(home.clone().add(9, 0, 9));
        assertEquals(t("fasttravel.marker-set", "MARKER", "mine"), run(p, "setmarker mine"));
        assertEquals(t("fasttravel.marker-list", "MARKERS", "home, mine"), run(p, "mapmarkers"));
        assertEquals(t("fasttravel.traveled", "MARKER", "home"), run(p, "fasttravel home"));
        assertEquals(home, p.getLocation());
        assertEquals(t("fasttravel.marker-removed", "MARKER", "home"), run(p, "removemarker home"));
        assertEquals(t("fasttravel.unknown-marker", "MARKER", "home"), run(p, "fasttravel home"));
        // With home removed, mine plus m0 to m5 make seven markers, so an eighth is refused.
        for (int i = 0; i < 6; i++) run(p, "setmarker m" + i);
        assertEquals(t("fasttravel.max-markers", "MAX", "7"), run(p, "setmarker m7"));
    }
}
