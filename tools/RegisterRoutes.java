import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What ARouter's Gradle register plugin does at build time, for this Maven build: ARouter finds the
 * route tables by scanning the app's dex files, which a JVM host has none of, unless
 * LogisticsCenter.loadRouterMap() registers them. This rewrites loadRouterMap() in the classes
 * directory to call register("com.alibaba.android.arouter.routes.ARouter$$Root$$...") for each
 * root, provider and interceptor table found there.
 * It also does Jetifier's part for ARouter, whose classes call the support library (android.support.v4)
 * that AndroidX replaced: those references are pointed at AndroidX.
 *
 * Usage: java -cp asm.jar:asm-commons.jar RegisterRoutes.java target/classes
 */
public class RegisterRoutes {
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static final String[][] JETIFY = {
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    };

    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        List<String> tables = new ArrayList<>();
        try (Stream<Path> s = Files.list(classes.resolve(ROUTES))) {
            s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                    .sorted()
                    .forEach(n -> tables.add(ROUTES.replace('/', '.') + "." + n.substring(0, n.length() - 6)));
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                if (!name.equals("loadRouterMap") || !desc.equals("()V")) {
                    return mv;
                }
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null; // the original (empty) body is dropped
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("RegisterRoutes: " + tables.size() + " route tables registered in LogisticsCenter.loadRouterMap()");

        Remapper jetifier = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] m : JETIFY) {
                    if (m[0].equals(name)) return m[1];
                }
                return name;
            }
        };
        for (String c : new String[]{"launcher/_ARouter", "facade/Postcard"}) {
            Path p = classes.resolve("com/alibaba/android/arouter/" + c + ".class");
            ClassWriter w = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(w, jetifier), 0);
            Files.write(p, w.toByteArray());
        }
    }
}
