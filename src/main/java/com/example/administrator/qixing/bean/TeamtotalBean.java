/*
 * Holds the team sales total as text under data; a missing total is null rather than zero.
 */
package com.example.administrator.qixing.bean;

/**
 * Reply of GET shop/teamtotal: the team's sales.
 */
public class TeamtotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String teamtotal;

        public String getTeamtotal() {
            return teamtotal;
        }
    }
}
