package com.solneto.testing;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * Plays the device's part for code that lists the classes of the installed APK with
 * {@code new DexFile(applicationInfo.sourceDir).entries()} (ARouter's route-table discovery,
 * ClassUtils.getFileNameByPackageName). On a device that is the app's dex; under Robolectric there is
 * no dex (the real DexFile's natives are no-ops and entries() throws a NullPointerException), so this
 * lists every class on the test class path, which holds the same classes: the app's own, its
 * libraries' (AAR classes.jar unpacked into target/classes, plain jars) and, harmlessly, the test
 * tooling's. Registered for all tests in src/test/resources/robolectric.properties.
 *
 * <p>Extends Robolectric's own ShadowDexFile so its isDexOptNeeded behaviour is kept.
 */
@Implements(DexFile.class)
public class ShadowDexFileFromClassPath extends ShadowDexFile {
  private static volatile List<String> classPathClassNames;

  private String fileName;

  @Implementation
  protected void __constructor__(String fileName) {
    this.fileName = fileName;
  }

  @Implementation
  protected void __constructor__(File file) {
    this.fileName = file.getPath();
  }

  @Implementation
  protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags)
      throws IOException {
    return new DexFile(sourcePathName);
  }

  @Implementation
  protected String getName() {
    return fileName;
  }

  @Implementation
  protected Enumeration<String> entries() {
    return Collections.enumeration(classNames());
  }

  @Implementation
  protected void close() {}

  /** Binary names ("a.b.C$D") of all classes on java.class.path, computed once per JVM class loader. */
  static List<String> classNames() {
    List<String> names = classPathClassNames;
    if (names == null) {
      synchronized (ShadowDexFileFromClassPath.class) {
        names = classPathClassNames;
        if (names == null) {
          names = Collections.unmodifiableList(scan(System.getProperty("java.class.path", "")));
          classPathClassNames = names;
        }
      }
    }
    return names;
  }

  private static List<String> scan(String classPath) {
    List<String> out = new ArrayList<>();
    for (String entry : classPath.split(File.pathSeparator)) {
      if (entry.isEmpty()) continue;
      Path p = Paths.get(entry);
      try {
        if (Files.isDirectory(p)) {
          try (Stream<Path> files = Files.walk(p)) {
            files.filter(f -> f.toString().endsWith(".class"))
                .forEach(f -> add(out, p.relativize(f).toString().replace(File.separatorChar, '/')));
          }
        } else if (Files.isRegularFile(p) && entry.endsWith(".jar")) {
          try (ZipFile zip = new ZipFile(p.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
              ZipEntry z = e.nextElement();
              if (!z.isDirectory()) add(out, z.getName());
            }
          }
        }
      } catch (IOException e) {
        throw new UncheckedIOException("listing " + entry, e);
      }
    }
    return out;
  }

  private static void add(List<String> out, String path) {
    if (!path.endsWith(".class") || path.startsWith("META-INF/")
        || path.endsWith("module-info.class") || path.endsWith("package-info.class")) {
      return;
    }
    out.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
  }
}
