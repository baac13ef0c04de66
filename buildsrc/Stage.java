import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.*;

/**
 * Build helper, run by exec-maven-plugin with the JDK's single-file launcher before compiling.
 * Mirrors the first commit's sources (--src) into --out, leaving out the files that pom.xml's pending block
 * names (one path a line, relative to --src, between the lines "PENDING-BEGIN" and "PENDING-END"; "#" starts a comment).
 * Kotlin and javac both compile --out, so one list keeps a file out of both.
 */
public class Stage {
    public static void main(String[] argv) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < argv.length; i += 2) opt.put(argv[i].substring(2), argv[i + 1]);
        Path src = Paths.get(opt.get("src")), out = Paths.get(opt.get("out"));
        Set<String> pending = new HashSet<>();
        boolean in = false;
        for (String line : Files.readAllLines(Paths.get(opt.get("pom")))) {
            String t = line.trim();
            if (t.startsWith("PENDING-BEGIN")) in = true;
            else if (t.startsWith("PENDING-END")) in = false;
            else if (in && !t.isEmpty() && !t.startsWith("#")) pending.add(t);
        }
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (pending.contains(rel)) continue;
                Path target = out.resolve(rel);
                wanted.add(target);
                FileTime time = Files.getLastModifiedTime(f);
                if (Files.exists(target) && Files.size(target) == Files.size(f)
                        && Files.getLastModifiedTime(target).equals(time)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(f)) Files.delete(f);
                }
            }
        }
        System.out.println("Stage: " + wanted.size() + " sources staged, " + pending.size() + " pending");
    }
}
