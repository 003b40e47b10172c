INSERT INTO customer (id, name, favorite_genre) VALUES
    (1, 'Sam', 'ACTION'),
    (2, 'Mike', 'DRAMA'),
    (3, 'Jake', 'COMEDY'),
    (4, 'Ana', 'HORROR');

INSERT INTO movie (id, title, rating, genre) VALUES
    (1, 'Harbor Run', 7.1, 'ACTION'),
    (2, 'Iron Sky Line', 8.4, 'ACTION'),
    (3, 'Last Signal', 6.2, 'ACTION'),
    (4, 'Night Convoy', 7.8, 'ACTION'),
    (5, 'Redline', 5.9, 'ACTION'),
    (6, 'Steel Tide', 8.9, 'ACTION'),
    (7, 'The Long Fall', 6.8, 'ACTION'),
    (8, 'Quiet Rooms', 8.1, 'DRAMA'),
    (9, 'Paper Letters', 7.4, 'DRAMA'),
    (10, 'Small Town Mayor', 6.5, 'COMEDY'),
    (11, 'Wrong Wedding', 7.0, 'COMEDY'),
    (12, 'The Cellar', 6.1, 'HORROR');

INSERT INTO watch_list (customer_id, movie_id) VALUES
    (1, 2),
    (1, 6),
    (2, 8),
    (3, 10);

INSERT INTO review (id, movie_id, reviewer, rating, comment) VALUES
    (1, 2, 'Lena', 5, 'Tense from start to end.'),
    (2, 2, 'Omar', 4, 'Great chase scenes.'),
    (3, 6, 'Ivy', 5, 'The best of the series.'),
    (4, 8, 'Tom', 4, 'Slow but moving.');
