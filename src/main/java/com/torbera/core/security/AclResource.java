/*
 * Holds one access-controlled resource: a numeric mark, a display name, an action string that
 * AclResourceUtils fills with comma-joined request paths, a group, and the mark of its parent. The
 * fields have no setters, so the nested builder is the way to fill them; it collects values and
 * copies them into a fresh object in build(). Identity rests on the mark alone, which lets
 * hash-based sets detect a repeated mark whatever the other fields hold.
 */
package com.torbera.core.security;

import java.util.Objects;

/**
 * Acl资源实体
 */
public class AclResource {
    private Integer mark;
    private String name;
    private String action;
    private String group;
    private Integer parentMark;

    public Integer getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public String getGroup() {
        return group;
    }

    public Integer getParentMark() {
        return parentMark;
    }

    @Override
    public boolean equals(Object o) {
        // Only mark is compared, so two resources with different names but mark 5 are equal, and
        // two null marks are equal too.
        if (this == o) return true;
        if (!(o instanceof AclResource)) return false;
        AclResource that = (AclResource) o;
        return Objects.equals(getMark(), that.getMark());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getMark());
    }



    public static final class AclResourceBuilder {
        private Integer mark;
        private String name;
        private String action;
        private String group;
        private Integer parentMark;

        private AclResourceBuilder() {
        }

        public static AclResourceBuilder anAclResource() {
            return new AclResourceBuilder();
        }

        public AclResourceBuilder mark(Integer mark) {
            this.mark = mark;
            return this;
        }

        public AclResourceBuilder name(String name) {
            this.name = name;
            return this;
        }

        public AclResourceBuilder action(String action) {
            this.action = action;
            return this;
        }

        public AclResourceBuilder group(String group) {
            this.group = group;
            return this;
        }

        public AclResourceBuilder parentMark(Integer parentMark) {
            this.parentMark = parentMark;
            return this;
        }



        /**
         * Fields never set on the builder stay null; for example, a class-level resource built
         * without parentMark has a null parentMark.
         */
        public AclResource build() {
            AclResource aclResource = new AclResource();
            aclResource.group = this.group;
            aclResource.name = this.name;
            aclResource.parentMark = this.parentMark;
            aclResource.mark = this.mark;
            aclResource.action = this.action;
            return aclResource;
        }
    }
}
