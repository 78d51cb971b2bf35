// Stand-in for Forge 1.12.2's ASMDataTable: class-level annotations found by the Loader's class-path scan.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {
    private final Map<String, Set<ASMData>> byAnnotation = new HashMap<>();

    public void addASMData(String annotationName, String className) {
        byAnnotation.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(annotationName, className));
    }

    public Set<ASMData> getAll(String annotationName) {
        return Collections.unmodifiableSet(byAnnotation.getOrDefault(annotationName, Collections.emptySet()));
    }

    public static final class ASMData {
        private final String annotationName;
        private final String className;

        ASMData(String annotationName, String className) {
            this.annotationName = annotationName;
            this.className = className;
        }

        public String getClassName() {
            return className;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ASMData && ((ASMData) o).annotationName.equals(annotationName)
                    && ((ASMData) o).className.equals(className);
        }

        @Override
        public int hashCode() {
            return annotationName.hashCode() * 31 + className.hashCode();
        }
    }
}
