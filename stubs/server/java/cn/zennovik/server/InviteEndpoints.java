// Server stand-in (test code): invitations, received resumes, interviews, notes, viewers, nearby and recommended resumes (jobs R17-R32).
package cn.zennovik.server;

final class InviteEndpoints {
    private InviteEndpoints() {
    }

    static void register(Router r) {
    }
}
